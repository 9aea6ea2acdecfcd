-- Model database of YL26036D (modeloYL26036D.sqlite): query definitions of the declaration data,
-- the model's static lists, the screen metadata and the print layouts. Plain SQLite; statements end
-- with ';' at line end. The user database (modeloYL26036DUsuario.sqlite) has no script: its tables
-- are created by DeclaracionModeloNegocioImp.crearTablasModeloUsuario.

-- Query definitions: one row per (query id, class, property) -> column of TABLA. GENERADA = 'S' marks
-- the key the insert generates (highest value plus one over the whole table) and writes back.
CREATE TABLE DEFINICION_CONSULTAS (ID_CONSULTA TEXT, TABLA TEXT, CLASE TEXT, PROPIEDAD TEXT, COLUMNA TEXT, GENERADA TEXT DEFAULT 'N');

-- DATOS_DECLARACION_MODELO: DeclaracionModelo <-> TBN4_DECLARACION_MODELO
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'modIva', 'FLAG_MOD_IVA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'modIrpf', 'FLAG_MOD_IRPF', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaSolAltaCenso', 'SOL_ALT_CEN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaSolAltaCambioResidenciaHabitual', 'SOL_ALT_CEN_CRH', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaDomFiscalRalrarel', 'ALT_DOM_FISCAL_RALRAREL', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaPreguntaTraslado', 'SOL_ALT_CEN_PREGUNTA_TRASLADO', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaPreguntaCambioDomFiscalRalrarel', 'COM_CAM_DOM_PREGUNTA_RALRAREL', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaCondEmpresario', 'COND_EMP', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaAbonoRentas', 'ABON_REN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaAdquisicionIntracomunitaria', 'ADQ_INTR', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaPerEntNoEstabIVASujPasivos', 'PER_NO_EST', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaPerEntBizERARfueraBiz', 'PER_SOC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaSolNIF', 'SOL_NIF', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaSociedadVenta', 'SOC_POST_VNT', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaCaracterPrevio', 'COM_INI_PREV', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaCaracterEfectivo', 'COM_INI_EFEC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaRegOperadoresIntracomunitarios', 'SOL_ALT_OP_INTR', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaRegDevMenIVA', 'SOL_ALT_MEN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cAltaFechaAltaCenso', 'FECHA_ALTA_CENSO', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModDomFiscalRalrarel', 'MOD_DOM_FISCAL_RALRAREL', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModSolRehabilitacionNIF', 'SOL_NIF_REHAB', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModExtravio', 'SOL_NIF_EXTR', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModModRazonSocial', 'SOL_NIF_RS', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModModDomicilio', 'SOL_NIF_DOM', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModComDomicilio', 'COM_CAM_DOM', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModCaracterPrevio', 'MOD_INI_CAR_PRE', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModCaracterEfectivo', 'MOD_INI_CAR_EFEC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModActEcoLocales', 'MOD_ACT_ECO_LOC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModIva', 'MOD_IVA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModIrpf', 'MOD_RENTA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModIsoc', 'MOD_SOC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModIrnr', 'MOD_REN_NORES', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModRetOtros', 'MOD_RETEN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModOpReTit2NF', 'MOD_RFE', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModRegDevMenIVA', 'SOL_REG_MEN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModRegOperadoresIntracomunitarios', 'SOL_REG_OP_INTRA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModModMiembros', 'MOD_REL', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModDejarEjercer', 'MOD_SOC_INAC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModModDatosGenerales', 'MOD_OTR_DAT', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModDatTitReales', 'MOD_DAT_TIT_REALES', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModEntLiquidacion', 'MOD_ENT_LIQUIDACION', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModVentaTitulos', 'MOD_TRANS', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModFechaModificacion', 'MOD_FECHA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cBajaBaja', 'CESE', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cBajaExtincion', 'BAJA_EXTINCION', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cBajaCambioDomicilio', 'BAJA_CAMBIO_DOM', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cBajaOtrasCausas', 'BAJA_OTRAS_CAUSAS', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cBajaOtrasCausasCodCausa', 'BAJA_COD_CAUSA_OTROS', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cBajaTextoOtros', 'CESE_CAUSA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cBajaFechaBajaCenso', 'CESE_FECHA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'rdmIVA', 'RDMIVA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'sujPas', 'SUJ_PAS', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'rdmEfecto1Ene', 'EFECTO1ENE', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'rdmPeriodoPres', 'PERIODOPRES', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'rdmPreguntaGranEmpresa', 'GRAN_EMP', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaAltaRMen', 'IVA_ALTA_MEN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaBajaRMen', 'IVA_BAJA_MEN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaOblTHB', 'IVA_OBL_THB', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'regDevMen', 'REG_DEV_MEN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkIvaRmbgOpc', 'IVA_RBU_OPC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkIvaRmbgRen', 'IVA_RBU_REN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkIvaEccOpc', 'IVA_ECC_OPC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkIvaEccRen', 'IVA_ECC_REN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkIvaEccRev', 'IVA_ECC_REV', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkIvaEccExc', 'IVA_ECC_EXC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaAltaRIntra', 'IVA_ALTA_INTRA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaBajaRIntra', 'IVA_BAJA_INTRA', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaOpcPror', 'IVA_OPC_PE', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSICod1', 'IVA_SI_COD1', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSICod2', 'IVA_SI_COD2', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSICod3', 'IVA_SI_COD3', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSIICod1', 'IVA_SII_COD1', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSIICod2', 'IVA_SII_COD2', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSIICod3', 'IVA_SII_COD3', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSIIICod1', 'IVA_SIII_COD1', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSIIICod2', 'IVA_SIII_COD2', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaSIIICod3', 'IVA_SIII_COD3', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaSIPror', 'IVA_SI_PROR', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaSIIPror', 'IVA_SII_PROR', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkSNIvaSIIIPror', 'IVA_SIII_PROR', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'admPub', 'ADM_PUB', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'granEmp', 'GRAM_EMP', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'otcgOperPat', 'OTCG_OPER_PAT', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'otcgOperSoc', 'OTCG_OPER_SOC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaPorcProvDed', 'IVA_PORC_PROV', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaFechaIniEs', 'IVA_FEC_INICIO', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaRevMovil', 'IVA_REV_MOV', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaRevMovilFecha', 'IVA_REV_MOV_FEC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaRegGeneral', 'IVA_P01', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaRegEspCC', 'IVA_P16', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaComMin', 'IVA_P02', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaAGP', 'IVA_P03', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaRegEspSim', 'IVA_P04', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaRegEspBienOper', 'IVA_P05', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaRegEspBienMargen', 'IVA_P08', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaAgenciaViajes', 'IVA_P06', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaOperNS', 'IVA_P07', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaOperNSDed', 'IVA_P10', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaRegEspOro', 'IVA_P11', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaEntDominante', 'IVA_P12', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaDetalle1', 'IVA_P33', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaDetalle2', 'IVA_P34', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkIvaSIIOpc', 'IVA_SII_OPC', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'checkIvaSIIRen', 'IVA_SII_REN', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'IvaCumpObli', 'IVA_CUMP_OBLI', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'cModComOpcRenSII', 'COM_SII', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'observaciones', 'OBSERVACIONES', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'idSolicitudNIF', 'IDENTIFICADOR_SOLICITUD', 'N'),
('DATOS_DECLARACION_MODELO', 'TBN4_DECLARACION_MODELO', 'net.ralrarel.yl26036d.entidades.DeclaracionModelo', 'provDeclarante', 'PROVINCIA_DECLARANTE', 'N');

-- DATOS_DECLARACION_MODELO_BIS: DeclaracionModeloBis <-> TBN4_DATOS_DEC_BIS
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'noExento', 'ACTIVIDADES_NO_EXENTO', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'nrrg', 'NR_RG', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'nract1', 'NR_ACT1', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'nract2', 'NR_ACT2', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'nrrga', 'NR_RGA', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'nrobl', 'NR_OBL', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'nrpf', 'NR_PF', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'retp01', 'RET_P01', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'retp02', 'RET_P02', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'retp03', 'RET_P03', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'retp04', 'RET_P04', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'retp05', 'RET_P05', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'retp06', 'RET_P06', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socOblDec', 'SOC_OBL_DEC', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socPagFrac', 'SOC_PAG_FRAC', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socEntExn', 'SOC_ENT_EX', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socExTot', 'SOC_EX_TOT', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socExPar1', 'SOC_EX_PAR1', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socNoPres', 'SOC_NO_PRES', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socExPar2', 'SOC_EX_PAR2', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socRegEsp', 'SOC_REG_ESP', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socRegCons', 'SOC_REG_CONS', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'socSocDom', 'SOC_SOC_DOM', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'otrosEsp', 'OTROS_ESP', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'otrosProdEgia', 'OTROS_PROD_EGIA', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'otrosGas', 'OTROS_GAS', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'otrosJue', 'OTROS_JUE', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'otrosJueActAn', 'OTROS_JUE_ACT_AN', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'otrosPrim', 'OTROS_PRIM', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'otrosAe', 'OTROS_AE', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'otrosSD', 'OTROS_SD', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'rnedn', 'RN_EDN', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'rneds', 'RN_EDS', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'rnoblpf', 'RN_OBL_PF', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'extSocTipoOperacion', 'TIPO_OP', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'extSocDisolucion', 'ENT_DISOLUCION', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'extSocAbsorcion', 'ENT_ABSORCION', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'extSocEscision', 'ENT_ESCISION', 'N'),
('DATOS_DECLARACION_MODELO_BIS', 'TBN4_DATOS_DEC_BIS', 'net.ralrarel.yl26036d.entidades.DeclaracionModeloBis', 'extSocOtrExtincion', 'OTR_EXTINCION', 'N');

-- DATOS_CABECERA_DECLARACION: DatosCabecera <-> TBN4_CABECERA_DECLARACION
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_CABECERA_DECLARACION', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.yl26036d.entidades.DatosCabecera', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_CABECERA_DECLARACION', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.yl26036d.entidades.DatosCabecera', 'fechaCierre', 'FECHA_CIERRE', 'N');

-- DATOS_ACTIVIDAD: Actividad <-> TBN4_DECLARACION_ACTIVIDADES
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ACTIVIDAD', 'TBN4_DECLARACION_ACTIVIDADES', 'net.ralrarel.yl26036d.entidades.Actividad', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_ACTIVIDAD', 'TBN4_DECLARACION_ACTIVIDADES', 'net.ralrarel.yl26036d.entidades.Actividad', 'idActividad', 'ID_ACTIVIDAD', 'S'),
('DATOS_ACTIVIDAD', 'TBN4_DECLARACION_ACTIVIDADES', 'net.ralrarel.yl26036d.entidades.Actividad', 'idEpigrafe', 'ID_EPIGRAFE', 'N'),
('DATOS_ACTIVIDAD', 'TBN4_DECLARACION_ACTIVIDADES', 'net.ralrarel.yl26036d.entidades.Actividad', 'fechaInicio', 'FECHA_INICIO', 'N'),
('DATOS_ACTIVIDAD', 'TBN4_DECLARACION_ACTIVIDADES', 'net.ralrarel.yl26036d.entidades.Actividad', 'flagSinLocal', 'FLAG_SIN_LOCAL', 'N');

-- DATOS_ACTIVIDAD_REGIMEN: ActividadRegimen <-> TBN4_ACTIVIDAD_REGIMEN
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'idActividad', 'ID_ACTIVIDAD', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'irpfEstimacionDirecta', 'IRPF_EST_DIR', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'irpfObligadoPagoFraccionado', 'IRPF_OBLIG_PAGO_FRAC', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'irpfEstimacionDirectaNormal', 'IRPF_ESTIM_DIR_NOR', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'irpfEstimacionDirectaSimplificada', 'IRPF_ESTIM_DIR_SIM', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'ivaRegimenEspecialSimplificado', 'IVA_RE_SIMP', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'ivaRegimenEspecialAGP', 'IVA_RE_AGP', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'ivaIncluidoRegimenGeneral', 'IVA_INCLUIDO_RG', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'ivaIncluidoRegimenEspecialMinorista', 'IVA_INCLUIDO_RE_COM_MIN', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'ivaIncluidoRegimenEspecialAGP', 'IVA_INCLUIDO_RE_AGRIC', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'ivaIncluidoRegimenEspecialSimplificado', 'IVA_INCLUIDO_RE_SIMPLIFICADO', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'ivaMarca592', 'IVA_MARCA_592', 'N'),
('DATOS_ACTIVIDAD_REGIMEN', 'TBN4_ACTIVIDAD_REGIMEN', 'net.ralrarel.yl26036d.entidades.ActividadRegimen', 'ivaMarca20p', 'IVA_MARCA_20P', 'N');

-- DATOS_ACTIVIDAD_LUGAR: ActividadLugar <-> TBN4_ACTIVIDAD_LUGAR
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ACTIVIDAD_LUGAR', 'TBN4_ACTIVIDAD_LUGAR', 'net.ralrarel.yl26036d.entidades.ActividadLugar', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_ACTIVIDAD_LUGAR', 'TBN4_ACTIVIDAD_LUGAR', 'net.ralrarel.yl26036d.entidades.ActividadLugar', 'idActividad', 'ID_ACTIVIDAD', 'N'),
('DATOS_ACTIVIDAD_LUGAR', 'TBN4_ACTIVIDAD_LUGAR', 'net.ralrarel.yl26036d.entidades.ActividadLugar', 'codMuni', 'COD_MUN', 'N'),
('DATOS_ACTIVIDAD_LUGAR', 'TBN4_ACTIVIDAD_LUGAR', 'net.ralrarel.yl26036d.entidades.ActividadLugar', 'codProv', 'COD_PRO', 'N'),
('DATOS_ACTIVIDAD_LUGAR', 'TBN4_ACTIVIDAD_LUGAR', 'net.ralrarel.yl26036d.entidades.ActividadLugar', 'codigoPostal', 'CP', 'N'),
('DATOS_ACTIVIDAD_LUGAR', 'TBN4_ACTIVIDAD_LUGAR', 'net.ralrarel.yl26036d.entidades.ActividadLugar', 'codCausa', 'COD_CAUSA', 'N'),
('DATOS_ACTIVIDAD_LUGAR', 'TBN4_ACTIVIDAD_LUGAR', 'net.ralrarel.yl26036d.entidades.ActividadLugar', 'fecha', 'FECHA', 'N'),
('DATOS_ACTIVIDAD_LUGAR', 'TBN4_ACTIVIDAD_LUGAR', 'net.ralrarel.yl26036d.entidades.ActividadLugar', 'referenciaAlta', 'REFERENCIA_ALTA', 'N');

-- DATOS_ACTIVIDAD_LOCALES: ActividadLocales <-> TBN4_ACTIVIDAD_LOCALES
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'keyActividad', 'KEY_ACTIVIDAD', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'key', 'KEY', 'S'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'afectacion', 'AFECTACION', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'refCatastral', 'REF_CATASTRAL', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'codMuni', 'COD_MUN', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'nombreMunicipio', 'MUN', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'codProv', 'COD_PRO', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'nombreProvincia', 'PRO', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'codPostal', 'CP', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'siglasVia', 'SIGLAS', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'via', 'VIA', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'numero', 'NUMERO', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'letra', 'LETRA', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'piso', 'PISO', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'mano', 'MANO', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'uso', 'COD_USO', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'superficie', 'SUPERFICIE', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'codCausa', 'COD_CAUSA', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'fecha', 'FECHA', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'referenciaAlta', 'REFERENCIA_ALTA', 'N'),
('DATOS_ACTIVIDAD_LOCALES', 'TBN4_ACTIVIDAD_LOCALES', 'net.ralrarel.yl26036d.entidades.ActividadLocales', 'cumplimentarRC', 'CUMPLIMENTAR_RC', 'N');

-- DATOS_CIRCUNSTANCIA: Circunstancia <-> TBN4_DECLARACION_CIRCUNSTANCIAS
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_CIRCUNSTANCIA', 'TBN4_DECLARACION_CIRCUNSTANCIAS', 'net.ralrarel.yl26036d.entidades.Circunstancia', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_CIRCUNSTANCIA', 'TBN4_DECLARACION_CIRCUNSTANCIAS', 'net.ralrarel.yl26036d.entidades.Circunstancia', 'keyActividad', 'KEY_ACTIVIDAD', 'N'),
('DATOS_CIRCUNSTANCIA', 'TBN4_DECLARACION_CIRCUNSTANCIAS', 'net.ralrarel.yl26036d.entidades.Circunstancia', 'cirAlta', 'CIR_ALTA', 'N'),
('DATOS_CIRCUNSTANCIA', 'TBN4_DECLARACION_CIRCUNSTANCIAS', 'net.ralrarel.yl26036d.entidades.Circunstancia', 'cirModAltaActividades', 'CIR_MOD_ALTA_ACTIVIDADES', 'N'),
('DATOS_CIRCUNSTANCIA', 'TBN4_DECLARACION_CIRCUNSTANCIAS', 'net.ralrarel.yl26036d.entidades.Circunstancia', 'cirModRegimenes', 'CIR_MOD_REGIMENES', 'N'),
('DATOS_CIRCUNSTANCIA', 'TBN4_DECLARACION_CIRCUNSTANCIAS', 'net.ralrarel.yl26036d.entidades.Circunstancia', 'cirModActividadesLocales', 'CIR_MOD_ACTIVIDADES_LOCALES', 'N'),
('DATOS_CIRCUNSTANCIA', 'TBN4_DECLARACION_CIRCUNSTANCIAS', 'net.ralrarel.yl26036d.entidades.Circunstancia', 'cirOpcionPJ', 'CIR_OPCION_PJ', 'N');

-- DATOS_OPERACIONES_INTRACOMUNITARIAS: OperacionesIntracomunitarias <-> TBN4_OP_INTRACOM
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkAltaROI', 'ALTA_ROI', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkBajaROI', 'BAJA_ROI', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkBienesDest', 'BIENES_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkBienesRev', 'BIENES_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'fecha', 'FECHA', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkLimAdqInt', 'LIM_ADQ_INT', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkOtrEstDest', 'OTR_EST_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkOtrEstLim', 'OTR_EST_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkOtrEstRev', 'OTR_EST_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais01Dest', 'PAIS_01_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais01Lim', 'PAIS_01_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais01Rev', 'PAIS_01_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais02Dest', 'PAIS_02_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais02Lim', 'PAIS_02_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais02Rev', 'PAIS_02_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais03Dest', 'PAIS_03_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais03Lim', 'PAIS_03_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais03Rev', 'PAIS_03_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais04Dest', 'PAIS_04_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais04Lim', 'PAIS_04_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais04Rev', 'PAIS_04_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais05Dest', 'PAIS_05_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais05Lim', 'PAIS_05_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais05Rev', 'PAIS_05_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais06Dest', 'PAIS_06_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais06Lim', 'PAIS_06_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais06Rev', 'PAIS_06_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais07Dest', 'PAIS_07_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais07Lim', 'PAIS_07_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais07Rev', 'PAIS_07_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais08Dest', 'PAIS_08_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais08Lim', 'PAIS_08_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais08Rev', 'PAIS_08_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais09Dest', 'PAIS_09_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais09Lim', 'PAIS_09_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais09Rev', 'PAIS_09_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais10Dest', 'PAIS_10_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais10Lim', 'PAIS_10_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais10Rev', 'PAIS_10_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais11Dest', 'PAIS_11_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais11Lim', 'PAIS_11_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais11Rev', 'PAIS_11_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais12Dest', 'PAIS_12_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais12Lim', 'PAIS_12_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais12Rev', 'PAIS_12_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais13Dest', 'PAIS_13_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais13Lim', 'PAIS_13_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais13Rev', 'PAIS_13_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais14Dest', 'PAIS_14_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais14Lim', 'PAIS_14_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais14Rev', 'PAIS_14_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais15Dest', 'PAIS_15_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais15Lim', 'PAIS_15_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais15Rev', 'PAIS_15_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais16Dest', 'PAIS_16_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais16Lim', 'PAIS_16_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais16Rev', 'PAIS_16_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais17Dest', 'PAIS_17_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais17Lim', 'PAIS_17_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais17Rev', 'PAIS_17_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais18Dest', 'PAIS_18_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais18Lim', 'PAIS_18_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais18Rev', 'PAIS_18_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais19Dest', 'PAIS_19_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais19Lim', 'PAIS_19_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais19Rev', 'PAIS_19_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais20Dest', 'PAIS_20_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais20Lim', 'PAIS_20_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais20Rev', 'PAIS_20_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais21Dest', 'PAIS_21_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais21Lim', 'PAIS_21_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais21Rev', 'PAIS_21_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais22Dest', 'PAIS_22_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais22Lim', 'PAIS_22_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais22Rev', 'PAIS_22_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais23Dest', 'PAIS_23_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais23Lim', 'PAIS_23_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais23Rev', 'PAIS_23_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais24Dest', 'PAIS_24_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais24Lim', 'PAIS_24_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais24Rev', 'PAIS_24_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais25Dest', 'PAIS_25_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais25Lim', 'PAIS_25_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais25Rev', 'PAIS_25_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais26Dest', 'PAIS_26_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais26Lim', 'PAIS_26_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais26Rev', 'PAIS_26_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais27Dest', 'PAIS_27_DES', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais27Lim', 'PAIS_27_LIM', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkPais27Rev', 'PAIS_27_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSuj', 'SUJ', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSerTel4SiExcede', 'SER_TEL_4_EXC', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSerTel4NoExcede', 'SER_TEL_4_NO_EXC', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSerTel4Dest', 'SER_TEL_4_DEST', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSerTel4Rev', 'SER_TEL_4_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSerTel8SiExcede', 'SER_TEL_8_EXC', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSerTel8NoExcede', 'SER_TEL_8_NO_EXC', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSerTel8Dest', 'SER_TEL_8_DEST', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'checkSerTel8Rev', 'SER_TEL_8_REV', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'fechaEfectoSerTel4', 'SER_TEL_4_FEC_EFEC', 'N'),
('DATOS_OPERACIONES_INTRACOMUNITARIAS', 'TBN4_OP_INTRACOM', 'net.ralrarel.yl26036d.entidades.OperacionesIntracomunitarias', 'fechaEfectoSerTel8', 'SER_TEL_8_FEC_EFEC', 'N');

-- DATOS_CAMBIOS_DOM: CambioDomicilio <-> TBN4_CAMBIO_DOM
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'comCambioDomFiscal', 'DOM_FISCAL', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocial', 'DOM_SOCIAL', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDACodPostal', 'DA_CPO_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDALetra', 'DA_LET_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDAMano', 'DA_MAN_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDAMunicipio', 'DA_MUN_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDANum', 'DA_NUM_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDAPiso', 'DA_PISO_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDAProvincia', 'DA_PRO_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDASiglas', 'DA_SIG_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDATelefono', 'DA_TEL_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDAVia', 'DA_VIA_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNCodPostal', 'DN_CPO_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNLetra', 'DN_LET_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNMano', 'DN_MAN_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNMunicipio', 'DN_MUN_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNNum', 'DN_NUM_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNPiso', 'DN_PISO_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNProvincia', 'DN_PRO_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNSiglas', 'DN_SIG_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNTelefono', 'DN_TEL_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domFiscalDNVia', 'DN_VIA_1', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDACodPostal', 'DA_CPO_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDALetra', 'DA_LET_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDAMano', 'DA_MAN_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDAMunicipio', 'DA_MUN_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDANum', 'DA_NUM_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDAPiso', 'DA_PISO_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDAProvincia', 'DA_PRO_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDASiglas', 'DA_SIG_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDATelefono', 'DA_TEL_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDAVia', 'DA_VIA_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNCodPostal', 'DN_CPO_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNLetra', 'DN_LET_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNMano', 'DN_MAN_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNMunicipio', 'DN_MUN_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNNum', 'DN_NUM_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNPiso', 'DN_PISO_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNProvincia', 'DN_PRO_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNSiglas', 'DN_SIG_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNTelefono', 'DN_TEL_2', 'N'),
('DATOS_CAMBIOS_DOM', 'TBN4_CAMBIO_DOM', 'net.ralrarel.yl26036d.entidades.CambioDomicilio', 'domSocialDNVia', 'DN_VIA_2', 'N');

-- DATOS_DOMICILIO_SOCIAL: DomicilioSocial <-> TBN4_OTR_DAT_CEN
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'siglasVia', 'B_SIGLAS', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'via', 'B_VIA', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'numero', 'B_NUMERO', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'letra', 'B_LETRA', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'escalera', 'B_ESCALERA', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'piso', 'B_PISO', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'mano', 'B_MANO', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'codProv', 'B_COD_PRO', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'nombreProvincia', 'B_PRO', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'nombreMunicipio', 'B_MUN', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'codMuni', 'B_COD_MUN', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'codPostal', 'B_CP', 'N'),
('DATOS_DOMICILIO_SOCIAL', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioSocial', 'telefono', 'TELEFONO', 'N');

-- DATOS_ESTADO_RESIDENCIA: DomicilioEstadoResidencia <-> TBN4_OTR_DAT_CEN
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ESTADO_RESIDENCIA', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_ESTADO_RESIDENCIA', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia', 'domicilio', 'C_DOM', 'N'),
('DATOS_ESTADO_RESIDENCIA', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia', 'codPaises', 'C_COD_PAIS', 'N'),
('DATOS_ESTADO_RESIDENCIA', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia', 'pais', 'C_PAIS', 'N'),
('DATOS_ESTADO_RESIDENCIA', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia', 'formaJuridica', 'C_FORMA_JUR', 'N'),
('DATOS_ESTADO_RESIDENCIA', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia', 'estPer', 'C_EST_PER', 'N'),
('DATOS_ESTADO_RESIDENCIA', 'TBN4_OTR_DAT_CEN', 'net.ralrarel.yl26036d.entidades.DomicilioEstadoResidencia', 'sucursalNoResi', 'C_SUC_NO_RES', 'N');

-- DATOS_SOCIO: Socio <-> TBN4_SOCIOS
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'idSocio', 'ID_SOCIO', 'S'),
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'nif', 'NIF_SOCIO', 'N'),
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'nombreRazonSocial', 'NOMBRE_SOCIO', 'N'),
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'telefono', 'TELEFONO', 'N'),
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'codProv', 'COD_PRO', 'N'),
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'codMuni', 'COD_MUN', 'N'),
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'codPais', 'COD_PAIS', 'N'),
('DATOS_SOCIO', 'TBN4_SOCIOS', 'net.ralrarel.yl26036d.entidades.Socio', 'cuotaParticipacion', 'PARTICIPACION', 'N');

-- DATOS_TITULAR: Titular <-> TBN4_TITULAR
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'idTitular', 'ID_TITULAR', 'S'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'nif', 'NIF_TITULAR', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'nombreRazonSocial', 'NOMBRE_TITULAR', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'checkAlta', 'TITULAR_ALTA', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'checkModificacion', 'TITULAR_MODIFICACION', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'checkBaja', 'TITULAR_BAJA', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'fecha', 'FECHA', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'tipoDI', 'TIPO_DOCUMENTO_IDENTIFICATIVO', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'tipoDIDesc', 'TIPO_DI_DESCRIPCION', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'codPais', 'COD_PAIS', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'pais', 'PAIS', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'nacion', 'NACIONALIDAD', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'fechaNacimiento', 'FECHA_NACIMIENTO', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'codPaisResi', 'COD_PAIS_RESIDENCIA', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'paisResi', 'PAIS_RESIDENCIA', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'cuotaParticipacion', 'PARTICIPACION', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'detalle1', 'DETALLE1', 'N'),
('DATOS_TITULAR', 'TBN4_TITULAR', 'net.ralrarel.yl26036d.entidades.Titular', 'detalle2', 'DETALLE2', 'N');

-- DATOS_PARTICIPE: Participe <-> TBN4_PARTICIPES
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'idParticipe', 'ID_PARTICIPE', 'S'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'nif', 'NIF_PART', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'nombreRazonSocial', 'NOMBRE_PART', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'telefono', 'TELEFONO', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'codProv', 'COD_PRO', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'codMuni', 'COD_MUN', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'codPostal', 'CP', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'codPais', 'COD_PAIS', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'cuotaParticipacion', 'PARTICIPACION', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'cuotaAtribucion', 'ATRIBUCION', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'ejerEfect', 'EJER_EFEC', 'N'),
('DATOS_PARTICIPE', 'TBN4_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Participe', 'obligadoPF', 'OBLIGADO_PF', 'N');

-- DATOS_ATRIBUCION: Atribucion <-> TBN4_ENT_REG_AT_REN
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'idAtribucion', 'ID_ATRIBUCION', 'S'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'nif', 'ENT_NIF', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'nombreEntidad', 'ENT_NOMBRE', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'epigrafe', 'EPIGRAFE', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'siglasVia', 'SIGLAS', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'via', 'VIA', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'telefono', 'TELEFONO', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'codProv', 'COD_PRO', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'codMuni', 'COD_MUN', 'N'),
('DATOS_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'codPostal', 'CP', 'N');

-- DATOS_LISTA_ATRIBUCION: Atribucion <-> TBN4_ENT_REG_AT_REN
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'idAtribucion', 'ID_ATRIBUCION', 'S'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'nif', 'ENT_NIF', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'nombreEntidad', 'ENT_NOMBRE', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'epigrafe', 'EPIGRAFE', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'siglasVia', 'SIGLAS', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'via', 'VIA', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'telefono', 'TELEFONO', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'codProv', 'COD_PRO', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'codMuni', 'COD_MUN', 'N'),
('DATOS_LISTA_ATRIBUCION', 'TBN4_ENT_REG_AT_REN', 'net.ralrarel.yl26036d.entidades.Atribucion', 'codPostal', 'CP', 'N');

-- DATOS_EXTINCION_SOC: ExtincionSoc <-> TBN4_EXTINCION_SOC
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_EXTINCION_SOC', 'TBN4_EXTINCION_SOC', 'net.ralrarel.yl26036d.entidades.ExtincionSoc', 'idDeclaracion', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_EXTINCION_SOC', 'TBN4_EXTINCION_SOC', 'net.ralrarel.yl26036d.entidades.ExtincionSoc', 'idExtincionSoc', 'ID_EXTINCION', 'S'),
('DATOS_EXTINCION_SOC', 'TBN4_EXTINCION_SOC', 'net.ralrarel.yl26036d.entidades.ExtincionSoc', 'nif', 'NIF_SOC', 'N'),
('DATOS_EXTINCION_SOC', 'TBN4_EXTINCION_SOC', 'net.ralrarel.yl26036d.entidades.ExtincionSoc', 'nombre', 'NOMBRE_SOC', 'N'),
('DATOS_EXTINCION_SOC', 'TBN4_EXTINCION_SOC', 'net.ralrarel.yl26036d.entidades.ExtincionSoc', 'cuotaParticipacion', 'PARTICIPACION_SOC', 'N');

-- DATOS_LISTA_PARTICIPE: Causante <-> TBN4_DATOS_DEC_PARTICIPES
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_LISTA_PARTICIPE', 'TBN4_DATOS_DEC_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Causante', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_LISTA_PARTICIPE', 'TBN4_DATOS_DEC_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Causante', 'entComunidadBienes', 'ENT_COM_BIE', 'N'),
('DATOS_LISTA_PARTICIPE', 'TBN4_DATOS_DEC_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Causante', 'entSociedadCivil', 'ENT_SOC_CIV', 'N'),
('DATOS_LISTA_PARTICIPE', 'TBN4_DATOS_DEC_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Causante', 'entHerenciaYacente', 'ENT_HER_YAC', 'N'),
('DATOS_LISTA_PARTICIPE', 'TBN4_DATOS_DEC_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Causante', 'entHereditariaForal', 'ENT_HER_FORAL', 'N'),
('DATOS_LISTA_PARTICIPE', 'TBN4_DATOS_DEC_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Causante', 'entOtras', 'ENT_OTRAS', 'N'),
('DATOS_LISTA_PARTICIPE', 'TBN4_DATOS_DEC_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Causante', 'nif', 'NIF_CAU', 'N'),
('DATOS_LISTA_PARTICIPE', 'TBN4_DATOS_DEC_PARTICIPES', 'net.ralrarel.yl26036d.entidades.Causante', 'nombreRazonSocial', 'NOMBRE_CAU', 'N');

-- DATOS_LISTA_TITULARES: TitularesReales <-> TBN4_DATOS_DEC_TITULARES_REALES
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_LISTA_TITULARES', 'TBN4_DATOS_DEC_TITULARES_REALES', 'net.ralrarel.yl26036d.entidades.TitularesReales', 'id', 'IDENTIFICADOR_DECLARACION', 'N'),
('DATOS_LISTA_TITULARES', 'TBN4_DATOS_DEC_TITULARES_REALES', 'net.ralrarel.yl26036d.entidades.TitularesReales', 'sinCambios', 'SIN_CAMBIOS', 'N'),
('DATOS_LISTA_TITULARES', 'TBN4_DATOS_DEC_TITULARES_REALES', 'net.ralrarel.yl26036d.entidades.TitularesReales', 'sinObligacion', 'SIN_OBLIGACION', 'N');

-- DATOS_SOLICITUD_NIF: SolicitudNIFModelo <-> TBN4_SOLICITUD_NIF
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'idSolicitud', 'IDENTIFICADOR_SOLICITUD', 'S'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'nifSolicitud', 'NIF_SOLICITUD', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'checkResidente', 'MAR_RES', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'nifTipo', 'SOL_NIF_TIPO', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'nifSubTipo', 'SOL_NIF_SUB_TIPO', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'nombreRazonSocial', 'NOMBRE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'siglasVia', 'SIGLAS', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'via', 'VIA', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'numero', 'NUMERO', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'letra', 'LETRA', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'piso', 'PISO', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'mano', 'MANO', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'telefono', 'TELEFONO', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'codProv', 'COD_PRO', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'codMuni', 'COD_MUN', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'codPostal', 'CP', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'nombreComercial', 'NOM_COM', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'email', 'MAIL', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'dominio', 'DINET', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'fechaAcuerdo', 'ACUERDOS_FECHA', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'fechaConstitucion', 'CONSTITUCION_FECHA', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'capitalSocial', 'CAPITAL_SOCIAL', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.SolicitudNIFModelo', 'epigrafe', 'ID_EPIGRAFE', 'N');

-- DATOS_SOLICITUD_NIF: Representante <-> TBN4_SOLICITUD_NIF
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'nif', 'NIF_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'nombre', 'NOMBRE_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'codNacionalidad', 'COD_PAIS_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'cargo', 'TITULO_REPRESENTACION', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'siglas', 'SIGLAS_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'via', 'VIA_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'numero', 'NUMERO_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'letra', 'LETRA_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'piso', 'PISO_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'mano', 'MANO_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'telefono', 'TELEFONO_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'codigoProvincia', 'COD_PROV_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'codigoMunicipio', 'COD_MUNI_REPRESENTANTE', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.yl26036d.entidades.Representante', 'codigoPostal', 'CP_REPRESENTANTE', 'N');

-- DATOS_TIPOS_USOS: ComboClave <-> LISTA_TIPOS_USOS
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_TIPOS_USOS', 'LISTA_TIPOS_USOS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'codigo', 'CODIGO', 'N'),
('DATOS_TIPOS_USOS', 'LISTA_TIPOS_USOS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionC', 'DESCRIPCION_C', 'N'),
('DATOS_TIPOS_USOS', 'LISTA_TIPOS_USOS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionE', 'DESCRIPCION_E', 'N');

-- DATOS_TIPOS_DI: ComboClave <-> LISTA_TIPOS_DI
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_TIPOS_DI', 'LISTA_TIPOS_DI', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'codigo', 'CODIGO', 'N'),
('DATOS_TIPOS_DI', 'LISTA_TIPOS_DI', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionC', 'DESCRIPCION_C', 'N'),
('DATOS_TIPOS_DI', 'LISTA_TIPOS_DI', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionE', 'DESCRIPCION_E', 'N');

-- Static lists (ComboClaveString: codigo, descripcionC, descripcionE)
CREATE TABLE LISTA_TIPOS_USOS (CODIGO TEXT PRIMARY KEY, DESCRIPCION_C TEXT, DESCRIPCION_E TEXT);
INSERT INTO LISTA_TIPOS_USOS VALUES ('01', 'Oficina', 'Bulegoa');
INSERT INTO LISTA_TIPOS_USOS VALUES ('02', 'Almacén', 'Biltegia');
INSERT INTO LISTA_TIPOS_USOS VALUES ('03', 'Local comercial', 'Merkataritza-lokala');
INSERT INTO LISTA_TIPOS_USOS VALUES ('04', 'Nave industrial', 'Industria-pabilioia');
INSERT INTO LISTA_TIPOS_USOS VALUES ('05', 'Vivienda', 'Etxebizitza');
INSERT INTO LISTA_TIPOS_USOS VALUES ('99', 'Otros', 'Besteak');

CREATE TABLE LISTA_TIPOS_DI (CODIGO TEXT PRIMARY KEY, DESCRIPCION_C TEXT, DESCRIPCION_E TEXT);
INSERT INTO LISTA_TIPOS_DI VALUES ('01', 'NIF', 'IFZ');
INSERT INTO LISTA_TIPOS_DI VALUES ('02', 'NIF-IVA', 'BEZ-IFZ');
INSERT INTO LISTA_TIPOS_DI VALUES ('03', 'Pasaporte', 'Pasaportea');
INSERT INTO LISTA_TIPOS_DI VALUES ('04', 'Documento oficial de identificación expedido por el país de residencia', 'Egoitza-herrialdeak emandako identifikazio-agiri ofiziala');
INSERT INTO LISTA_TIPOS_DI VALUES ('05', 'Certificado de residencia', 'Egoitza-ziurtagiria');
INSERT INTO LISTA_TIPOS_DI VALUES ('06', 'Otro documento probatorio', 'Beste agiri frogagarri bat');

-- Print layouts: what generarDatosDeclaracion writes and CargarObjetosRegistro reads (impresion/UtilsMI)
CREATE TABLE MI_FORMATO_ENTRADA (TIPO_REG TEXT, OBJETO TEXT, PROPIEDAD TEXT, NOMBRE TEXT, ORDEN INTEGER, DEFINE_REG TEXT, LONGITUD INTEGER, VAL_DEF TEXT, TIPO_DATO TEXT, ORIGEN TEXT);
CREATE TABLE MI_OBJETOS (OBJETO TEXT, CAMPO TEXT, DECIMALES INTEGER, PARTIDA INTEGER, TIPO_PARTIDA TEXT);
CREATE TABLE MI_RELACION_PARTIDAS (PARTIDA INTEGER, OBJETO TEXT, PROPIEDAD TEXT, TAG TEXT, TIPO TEXT);

-- Screen metadata (form binding): PANTALLA = screen id, OBJETO = key of the screen's objects map,
-- PROPIEDAD = bean property, COMPONENTE = fx:id, TIPO_COMPONENTE = simple class name of the control
CREATE TABLE PANTALLAS (PANTALLA TEXT, OBJETO TEXT, PROPIEDAD TEXT, COMPONENTE TEXT, TIPO_COMPONENTE TEXT);
CREATE TABLE OBJETOS (OBJETO TEXT, PROPIEDAD TEXT, OBLIGATORIO TEXT, TIPO_DATO TEXT, ADMITE_NEGATIVO TEXT, NOMBRE_CAMPO_ERROR TEXT, ID_VALIDACION INTEGER);
CREATE TABLE OBJETO_PAQUETE (OBJETO TEXT, PAQUETE TEXT);
CREATE INDEX PANTALLAS_PANTALLA ON PANTALLAS (PANTALLA);

-- PANTALLAS
-- Screen metadata for PantallaCausas (PANTALLACAUSAS) and PantallaRdm (PANTALLARDM), helper s1.
-- Both screens put CabeceraDeclaracion, Declarante and DeclaracionModelo in their objects map; volcarFormulario passes
-- only DeclaracionModelo, so the header rows are read-only (the engine skips rows whose OBJETO is not in the map).
-- Header (HDR6) from CabeceraDeclaracion, as for PANTALLAESCOGERMODELO/PANTALLARESUMEN036; textoPeriodo has no row:
-- the screens write the period description into it after the first load, and every later reload (after each
-- check change) would put the raw period id back.
-- No OBJETOS rows: neither screen validates through the metadata (validarPantalla runs validarCausas / validarRDM,
-- whose errors name the fx:ids directly).

-- PantallaCausas
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLACAUSAS', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLACAUSAS', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLACAUSAS', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLACAUSAS', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLACAUSAS', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaSolAltaCenso', 'checkCAltaSolAltaCenso', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaSolAltaCambioResidenciaHabitual', 'checkCAltaCambioResidenciaHabitual', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaDomFiscalRalrarel', 'checkSNCAltaDomFiscalRalrarel', 'ChecksControl'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaPreguntaTraslado', 'checkCAltaPreguntaTraslado', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaPreguntaCambioDomFiscalRalrarel', 'checkCAltaPreguntaCambioDomFiscalRalrarel', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaCondEmpresario', 'checkCAltaCondEmpresario', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaAbonoRentas', 'checkCAltaAbonoRentas', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaAdquisicionIntracomunitaria', 'checkCAltaAdquisicionIntracomunitaria', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaPerEntNoEstabIVASujPasivos', 'checkCAltaPerEntNoEstabIVASujPasivos', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaPerEntBizERARfueraBiz', 'checkCAltaPerEntBizERARfueraBiz', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaSolNIF', 'checkCAltaSolNIF', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaSociedadVenta', 'checkCAltaSociedadVenta', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaCaracterPrevio', 'checkCAltaCaracterPrevio', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaCaracterEfectivo', 'checkCAltaCaracterEfectivo', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaRegOperadoresIntracomunitarios', 'checkCAltaRegOperadoresIntracomunitarios', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaRegDevMenIVA', 'checkCAltaRegDevMenIVA', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cAltaFechaAltaCenso', 'fechaCAltaFechaAltaCenso', 'DatePickerBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModDomFiscalRalrarel', 'checkSNCModDomFiscalRalrarel', 'ChecksControl'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModSolRehabilitacionNIF', 'checkCModSolRehabilitacionNIF', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModExtravio', 'checkCModExtravio', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModModRazonSocial', 'checkCModModRazonSocial', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModModDomicilio', 'checkCModModDomicilio', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModComDomicilio', 'checkCModComDomicilio', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModCaracterPrevio', 'checkCModCaracterPrevio', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModCaracterEfectivo', 'checkCModCaracterEfectivo', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModActEcoLocales', 'checkCModActEcoLocales', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModIva', 'checkCModIva', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModIrpf', 'checkCModIrpf', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModIsoc', 'checkCModIsoc', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModIrnr', 'checkCModIrnr', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModRetOtros', 'checkCModRetOtros', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModOpReTit2NF', 'checkCModOpReTit2NF', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModRegDevMenIVA', 'checkCModRegDevMenIVA', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModRegOperadoresIntracomunitarios', 'checkCModRegOperadoresIntracomunitarios', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModModMiembros', 'checkCModModMiembros', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModComOpcRenSII', 'checkCModComOpcRenSII', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModDatTitReales', 'checkCModDatTitReales', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModEntLiquidacion', 'checkCModEntLiquidacion', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModDejarEjercer', 'checkCModDejarEjercer', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModModDatosGenerales', 'checkCModModDatosGenerales', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModVentaTitulos', 'checkCModVentaTitulos', 'CheckBoxBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cModFechaModificacion', 'fechaCModFechaModificacion', 'DatePickerBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cBajaBaja', 'checkCBajaBaja', 'CheckBoxBila');
-- The five "otras causas" radios (Cese ... Otros) have no row: the screen maps them to cBajaOtrasCausasCodCausaEnum in code.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLACAUSAS', 'DeclaracionModelo', 'cBajaExtincion', 'radioCBajaExtincion', 'RadioButtonBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cBajaCambioDomicilio', 'radioCBajaCambioDomicilio', 'RadioButtonBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cBajaOtrasCausas', 'radioCBajaOtrasCausas', 'RadioButtonBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cBajaTextoOtros', 'textoCBajaTextoOtros', 'TextFieldBila'),
('PANTALLACAUSAS', 'DeclaracionModelo', 'cBajaFechaBajaCenso', 'fechaCBajaFechaBajaCenso', 'DatePickerBila');

-- PantallaRdm
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLARDM', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLARDM', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLARDM', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLARDM', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLARDM', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmDomFiscalRalrarel', 'checkSiNoRdmDomFiscalRalrarel', 'ChecksControl'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmSujPasivoAnterioridad', 'checkRdmSujPasivoAnterioridad', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmSolAltaRDMAnterioridad', 'checkRdmSolAltaRDMAnterioridad', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmFechaInclusion', 'checkRdmFechaInclusion', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmFechaInclusionPosterior', 'checkRdmFechaInclusionPosterior', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmSolBajaRDM', 'checkRdmSolBajaRDM', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmFechaEfecto', 'checkRdmFechaEfecto', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmSujPasivoPosterioridad', 'checkRdmSujPasivoPosterioridad', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmSolAltaRDMPosterioridad', 'checkRdmSolAltaRDMPosterioridad', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmYaEstoyAlta', 'checkRdmYaEstoyAlta', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmDoyAlta', 'checkRdmDoyAlta', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmSujPasivoNuevoPlazo', 'checkRdmSujPasivoNuevoPlazo', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmSolAltaRDMNuevoPlazo', 'checkRdmSolAltaRDMNuevoPlazo', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmSolBajaRDMNuevoPlazo', 'checkRdmSolBajaRDMNuevoPlazo', 'CheckBoxBila'),
('PANTALLARDM', 'DeclaracionModelo', 'rdmPreguntaGranEmpresa', 'checkSiNoRdmPreguntaGranEmpresa', 'ChecksControl');

-- Screen metadata for PantallaEscogerModelo (PANTALLAESCOGERMODELO) and PantallaResumen (PANTALLARESUMEN036), helper s2.
-- Both screens put only "CabeceraDeclaracion" and "Declarante" in their objects map and bind just the header (HDR6).
-- The header is taken from CabeceraDeclaracion, which every path fills (the NIF-request path too; the Declarante that
-- PantallaResumen rebuilds for a NIF request has no nombreCompleto).
-- textoPeriodo has no row: both screens write the period description into it in code after cargarPantalla.
-- The radios of EscogerModelo and the 20 buttons of Resumen have no row: the code reads/enables them itself, and no
-- object of the map holds a property for the model choice (aceptar() writes idModelo/regDevMen in code).
-- No OBJETOS rows: display-only fields, nothing validated through the metadata on these two screens.

-- PantallaEscogerModelo
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAESCOGERMODELO', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAESCOGERMODELO', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAESCOGERMODELO', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAESCOGERMODELO', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAESCOGERMODELO', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila');

-- PantallaResumen (036)
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLARESUMEN036', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLARESUMEN036', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLARESUMEN036', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLARESUMEN036', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLARESUMEN036', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila');

-- Screen metadata for PantallaObservaciones (PANTALLAOBSERVACIONES) and PantallaOtrosDatosCaracterGeneral
-- (PANTALLAOTROSDATOSCARACTERGENERAL), helper s3.
-- Both screens put CabeceraDeclaracion, Declarante and DeclaracionModelo in their objects map; volcarFormulario passes
-- only DeclaracionModelo, so the header rows are read-only. Header (HDR6) from CabeceraDeclaracion as in the other
-- screens; textoPeriodo has no row: both screens write the period description into it after cargarPantalla.
-- OtrosDatosCaracterGeneral reads textoDeclaranteNif (after the load) to decide whether checkADM_PUB is enabled.
-- The fx:ids do not follow the property names: checkVOL_PROP <-> otcgOperSoc and checkVOL_ADQ <-> otcgOperPat
-- (ConstantesModelo.CAMPO_OTCG_OPER_SOC/PAT and validarOtrosDatosCaracterGeneral pair them so).
-- No OBJETOS rows: validarOtrosDatosCaracterGeneral names the fx:ids in its errors, and Observaciones does not validate.

-- PantallaObservaciones
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAOBSERVACIONES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAOBSERVACIONES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAOBSERVACIONES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAOBSERVACIONES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAOBSERVACIONES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAOBSERVACIONES', 'DeclaracionModelo', 'observaciones', 'textAreaObservaciones', 'TextAreaBila');

-- PantallaOtrosDatosCaracterGeneral
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAOTROSDATOSCARACTERGENERAL', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'DeclaracionModelo', 'granEmp', 'checkGRAN_EMP', 'ChecksControl'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'DeclaracionModelo', 'otcgOperSoc', 'checkVOL_PROP', 'CheckBoxBila'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'DeclaracionModelo', 'otcgOperPat', 'checkVOL_ADQ', 'CheckBoxBila'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'DeclaracionModelo', 'admPub', 'checkADM_PUB', 'ChecksControl'),
('PANTALLAOTROSDATOSCARACTERGENERAL', 'DeclaracionModelo', 'sujPas', 'checkSUJ_PAS', 'ChecksControl');

-- Screen metadata for PantallaImpuestoSociedades (PANTALLAIMPUESTOSOCIEDADES) and PantallaImpuestoRentaNoResidentes
-- (PANTALLAIMPUESTORENTANORESIDENTES), helper s4.
-- Both screens put CabeceraDeclaracion, Declarante and DeclaracionModeloBis in their objects map; volcarFormulario passes
-- only DeclaracionModeloBis, so the header rows are read-only. Header (HDR6) from CabeceraDeclaracion as in s1/s2;
-- textoPeriodo, textoCodActividad and textoActividad have no row: the screens write them in code.
-- txtDia/txtMes bind DeclaracionModeloBis.dia/mes (int): TBN4_DATOS_DEC_BIS has no column for them; grabar turns them
-- into DatosCabecera.fechaCierre (DATOS_CABECERA_DECLARACION), and cargarPanel writes day/month back from it after
-- cargarPantalla. The validations read declaracionBis.getDia()/getMes(), so the rows are needed.
-- No OBJETOS rows: validarPantalla runs validarImpuestoSociedades / validarImpuestoRentaNoResidente, whose errors name
-- the fx:ids directly; nothing goes through validacionGenerica.

-- PantallaImpuestoSociedades
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAIMPUESTOSOCIEDADES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socOblDec', 'checkSOC_OBL_DEC', 'ChecksControl'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socPagFrac', 'checkSOC_PAG_FRAC', 'ChecksControl'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socEntExn', 'checkSOC_ENT_EXN', 'ChecksControl'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socExTot', 'checkSOC_EX_TOT', 'CheckBoxBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socExPar1', 'checkSOC_EX_PAR1', 'CheckBoxBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socNoPres', 'checkSOC_NO_PRES', 'CheckBoxBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socExPar2', 'checkSOC_EX_PAR2', 'CheckBoxBila'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socRegEsp', 'checkSOC_REG_ESP', 'ChecksControl'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socRegCons', 'checkSOC_REG_CONS', 'ChecksControl'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'socSocDom', 'checkSOC_SOC_DOM', 'ChecksControl'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'dia', 'txtDia', 'TextNumerico'),
('PANTALLAIMPUESTOSOCIEDADES', 'DeclaracionModeloBis', 'mes', 'txtMes', 'TextNumerico');

-- PantallaImpuestoRentaNoResidentes
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAIMPUESTORENTANORESIDENTES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'DeclaracionModeloBis', 'dia', 'txtDia', 'TextNumerico'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'DeclaracionModeloBis', 'mes', 'txtMes', 'TextNumerico'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'DeclaracionModeloBis', 'nrrg', 'checkNR_RG', 'CheckBoxBila'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'DeclaracionModeloBis', 'nract1', 'checkNR_ACT1', 'CheckBoxBila'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'DeclaracionModeloBis', 'nract2', 'checkNR_ACT2', 'CheckBoxBila'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'DeclaracionModeloBis', 'nrobl', 'checkNR_OBL', 'ChecksControl'),
('PANTALLAIMPUESTORENTANORESIDENTES', 'DeclaracionModeloBis', 'nrrga', 'checkNR_RGA', 'ChecksControl');

-- Screen metadata for PantallaRetencionesIngresosCuenta (PANTALLARETENCIONESINGRESOSCUENTA) and PantallaImpuestosEspeciales
-- (PANTALLAIMPUESTOSESPECIALESYOTROS), helper s5.
-- Both screens put CabeceraDeclaracion, Declarante, DeclaracionModelo and DeclaracionModeloBis in their objects map for
-- cargarPantalla; their negocio's volcarFormulario passes only DeclaracionModeloBis, so the header rows are read-only.
-- Header (HDR6) from CabeceraDeclaracion as in the other screens; textoPeriodo, textoCodActividad and textoActividad have
-- no row: the screens write the period description and the principal activity into them in code.
-- No OBJETOS rows: validarRetencionesIngresosCuenta checks nothing, and PantallaImpuestosEspecialesNegocioImp.validarPantalla
-- runs validarCausas, whose errors name their own fields.

-- PantallaRetencionesIngresosCuenta: six questions, each a pair of plain CheckBoxBila (_SI / _NO) on one String
-- property retp01..06 holding "S", "N" or "" (PantallaResumen / grabarIVA default a blank one to "N"). The pairs follow
-- the controller's order: RTI_IC, RACT, CB_RE, OR_RCM, RAR, ACCPAR -> retp01..retp06.
-- The _NO box of a pair stands for "N" (the form engine gives a box whose id ends in _NO that value).
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLARETENCIONESINGRESOSCUENTA', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp01', 'checkRIC_RTI_IC_SI', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp02', 'checkRIC_RACT_SI', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp03', 'checkRIC_CB_RE_SI', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp04', 'checkRIC_OR_RCM_SI', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp05', 'checkRIC_RAR_SI', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp06', 'checkRIC_ACCPAR_SI', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp01', 'checkRIC_RTI_IC_NO', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp02', 'checkRIC_RACT_NO', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp03', 'checkRIC_CB_RE_NO', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp04', 'checkRIC_OR_RCM_NO', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp05', 'checkRIC_RAR_NO', 'CheckBoxBila'),
('PANTALLARETENCIONESINGRESOSCUENTA', 'DeclaracionModeloBis', 'retp06', 'checkRIC_ACCPAR_NO', 'CheckBoxBila');

-- PantallaImpuestosEspeciales: eight ChecksControl on the String properties otros* ("S"/"N"/"").
-- inicializarEstadoPantalla runs after cargarPantalla and may preselect Si on checkOTROS_AE when otrosAe is empty.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'DeclaracionModeloBis', 'otrosEsp', 'checkOTROS_ESP', 'ChecksControl'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'DeclaracionModeloBis', 'otrosProdEgia', 'checkOTROS_PROD_EGIA', 'ChecksControl'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'DeclaracionModeloBis', 'otrosGas', 'checkOTROS_GAS', 'ChecksControl'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'DeclaracionModeloBis', 'otrosJue', 'checkOTROS_JUE', 'ChecksControl'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'DeclaracionModeloBis', 'otrosJueActAn', 'checkOTROS_JUE_ACT_AN', 'ChecksControl'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'DeclaracionModeloBis', 'otrosPrim', 'checkOTROS_PRIM', 'ChecksControl'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'DeclaracionModeloBis', 'otrosAe', 'checkOTROS_AE', 'ChecksControl'),
('PANTALLAIMPUESTOSESPECIALESYOTROS', 'DeclaracionModeloBis', 'otrosSD', 'checkOTROS_SD', 'ChecksControl');

-- Screen metadata for PantallaListaActividades (PANTALLALISTAACTIVIDADES) and for PantallaCircunstancias and
-- PantallaOpcionPJ, which both pass PANTALLACIRCUNSTANCIA to inicializarPantalla, helper s7.
-- Header (HDR6) from CabeceraDeclaracion as in s1/s2; textoPeriodo, textoCodActividad and textoActividad have no row
-- (written in code). The popup PantallaPopupEpigrafes binds nothing and has no id.
-- PantallaListaActividades: checkNoExento <-> DeclaracionModeloBis.noExento (boolean; column ACTIVIDADES_NO_EXENTO), so a
-- stored mark shows again on load; grabarDeclaracion reads the box itself.
-- PANTALLACIRCUNSTANCIA: the four checks <-> Circunstancia (the map volcarFormulario passes); cargarPantalla gets no
-- Circunstancia, the calculation (mapaEstados) ticks and enables the checks. The mapping follows validarCircunstancia and
-- CalculoCircunstancias.calcularCaso: checkCaracterEfectivo = cirModAltaActividades (C1), checkIRPF = cirModRegimenes (C2),
-- checkActividad = cirModActividadesLocales (C3). PantallaOpcionPJ has none of the four checks (they are skipped there); its
-- radios have no row: grabarDeclaracion writes cirOpcionPJ NUEVA/MODIFICACION from them in code.
-- PANTALLAOPCIONPJ (the id OpcionPJ passes to gestionErrores) needs no rows: its one error names no field.
-- No OBJETOS rows: validarListaActividades / validarCircunstancia / validarOpcionPJ name the fx:ids (or none) directly.

-- PantallaListaActividades
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLALISTAACTIVIDADES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLALISTAACTIVIDADES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLALISTAACTIVIDADES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLALISTAACTIVIDADES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLALISTAACTIVIDADES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLALISTAACTIVIDADES', 'DeclaracionModeloBis', 'noExento', 'checkNoExento', 'CheckBoxBila');

-- PantallaCircunstancias and PantallaOpcionPJ
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLACIRCUNSTANCIA', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLACIRCUNSTANCIA', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLACIRCUNSTANCIA', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLACIRCUNSTANCIA', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLACIRCUNSTANCIA', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLACIRCUNSTANCIA', 'Circunstancia', 'cirAlta', 'checkAltaCenso', 'CheckBoxBila'),
('PANTALLACIRCUNSTANCIA', 'Circunstancia', 'cirModAltaActividades', 'checkCaracterEfectivo', 'CheckBoxBila'),
('PANTALLACIRCUNSTANCIA', 'Circunstancia', 'cirModRegimenes', 'checkIRPF', 'CheckBoxBila'),
('PANTALLACIRCUNSTANCIA', 'Circunstancia', 'cirModActividadesLocales', 'checkActividad', 'CheckBoxBila');

-- Screen metadata for PantallaIVA1 (PANTALLAIVA1), PantallaIVA2 (PANTALLAIVA2) and PantallaOperacionesIntracom
-- (PANTALLAOPERACIONESINTRACOMUNITARIAS), helper s6.
-- Header (HDR6) from CabeceraDeclaracion as in the other screens; textoPeriodo, textoCodActividad and textoActividad have no
-- row: the screens write the period description and the principal activity into them in code.
-- PROPIEDAD is written as the model script's DATOS_DECLARACION_MODELO definitions and the validations name it (IvaSICod1,
-- IvaPorcProvDed...): the engine upper-cases the first letter for the getter, and the errors of validarIVA name these
-- properties, which the errors engine matches (ignoring case) to PROPIEDAD to find the control.
-- No OBJETOS rows: nothing on these screens goes through validacionGenerica; validarIVA and
-- validarOperacionesIntracomunitarias name their own fields.

-- PantallaIVA1: objects map CabeceraDeclaracion, Declarante, DeclaracionModelo; volcarFormulario passes only DeclaracionModelo.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAIVA1', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAIVA1', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAIVA1', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAIVA1', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAIVA1', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkIvaRmbgOpc', 'checkIvaRmbgOpc', 'CheckBoxBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkIvaRmbgRen', 'checkIvaRmbgRen', 'CheckBoxBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkIvaEccOpc', 'checkIvaEccOpc', 'CheckBoxBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkIvaEccRen', 'checkIvaEccRen', 'CheckBoxBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkIvaEccRev', 'checkIvaEccRev', 'CheckBoxBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkIvaEccExc', 'checkIvaEccExc', 'CheckBoxBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkIvaSIIOpc', 'checkIvaSIIOpc', 'CheckBoxBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkIvaSIIRen', 'checkIvaSIIRen', 'CheckBoxBila'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaOblTHB', 'checkSNIvaOblTHB', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaAltaRMen', 'checkSNIvaAltaRMen', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaBajaRMen', 'checkSNIvaBajaRMen', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaAltaRIntra', 'checkSNIvaAltaRIntra', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaBajaRIntra', 'checkSNIvaBajaRIntra', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaOpcPror', 'checkSNIvaOpcPror', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaSIPror', 'checkSNIvaSIPror', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaSIIPror', 'checkSNIvaSIIPror', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'checkSNIvaSIIIPror', 'checkSNIvaSIIIPror', 'ChecksControl'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSICod1', 'textoIvaSICod1', 'TextNumerico'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSICod2', 'textoIvaSICod2', 'TextNumerico'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSICod3', 'textoIvaSICod3', 'TextNumerico'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSIICod1', 'textoIvaSIICod1', 'TextNumerico'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSIICod2', 'textoIvaSIICod2', 'TextNumerico'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSIICod3', 'textoIvaSIICod3', 'TextNumerico'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSIIICod1', 'textoIvaSIIICod1', 'TextNumerico'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSIIICod2', 'textoIvaSIIICod2', 'TextNumerico'),
('PANTALLAIVA1', 'DeclaracionModelo', 'IvaSIIICod3', 'textoIvaSIIICod3', 'TextNumerico');

-- PantallaIVA2: same objects; the yes/no controls checkSNIva<X> hold the String property Iva<X> ("S"/"N"/"").
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAIVA2', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAIVA2', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAIVA2', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAIVA2', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAIVA2', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaPorcProvDed', 'textoIvaPorcProvDed', 'TextImporte'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaFechaIniEs', 'fechaIvaFechaIniEs', 'DatePickerBila'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaRevMovil', 'checkSNIvaRevMovil', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaRevMovilFecha', 'fechaIvaRevMovilFecha', 'DatePickerBila'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaCumpObli', 'checkSNIvaCumpObli', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaRegGeneral', 'checkSNIvaRegGeneral', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaRegEspCC', 'checkSNIvaRegEspCC', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaComMin', 'checkSNIvaComMin', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaAGP', 'checkSNIvaAGP', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaRegEspSim', 'checkSNIvaRegEspSim', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaRegEspBienOper', 'checkSNIvaRegEspBienOper', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaRegEspBienMargen', 'checkSNIvaRegEspBienMargen', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaAgenciaViajes', 'checkSNIvaAgenciaViajes', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaOperNS', 'checkSNIvaOperNS', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaOperNSDed', 'checkSNIvaOperNSDed', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaRegEspOro', 'checkSNIvaRegEspOro', 'ChecksControl'),
('PANTALLAIVA2', 'DeclaracionModelo', 'IvaEntDominante', 'checkSNIvaEntDominante', 'ChecksControl');

-- PantallaOperacionesIntracom: objects map CabeceraDeclaracion, Declarante, OperacionesIntracomunitarias; fx:id = property.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkAltaROI', 'checkAltaROI', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkBajaROI', 'checkBajaROI', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'fecha', 'fecha', 'DatePickerBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkLimAdqInt', 'checkLimAdqInt', 'ChecksControl'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSuj', 'checkSuj', 'ChecksControl'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkOtrEstLim', 'checkOtrEstLim', 'ChecksControl'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkOtrEstRev', 'checkOtrEstRev', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSerTel4SiExcede', 'checkSerTel4SiExcede', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSerTel4NoExcede', 'checkSerTel4NoExcede', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSerTel4Dest', 'checkSerTel4Dest', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSerTel4Rev', 'checkSerTel4Rev', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'fechaEfectoSerTel4', 'fechaEfectoSerTel4', 'DatePickerBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSerTel8SiExcede', 'checkSerTel8SiExcede', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSerTel8NoExcede', 'checkSerTel8NoExcede', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSerTel8Dest', 'checkSerTel8Dest', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'checkSerTel8Rev', 'checkSerTel8Rev', 'CheckBoxBila'),
('PANTALLAOPERACIONESINTRACOMUNITARIAS', 'OperacionesIntracomunitarias', 'fechaEfectoSerTel8', 'fechaEfectoSerTel8', 'DatePickerBila');

-- Screen metadata for PantallaDatosActividad (PANTALLADATOSACTIVIDAD), PantallaDatosLocales (PANTALLADATOSLOCALES)
-- and PantallaActividadRegimenIVAIRPF (PANTALLAACTIVIDADREGIMEN), helper s8.
-- Header (HDR6) from CabeceraDeclaracion as in the other screens; volcarFormulario never passes CabeceraDeclaracion, so
-- those rows are read-only. textoPeriodo, textoCodActividad and textoActividad have no row: the screens write them in code.
-- Row order matters: comboProvincias comes before comboMunicipios, because selecting the province reloads the
-- municipality list (and clears its selection) before the municipality is selected.
-- No OBJETOS rows: the validations (validarDatosActividad/validacionesFormulario, validarDatosLocal,
-- validarActividadRegimen) name the fx:ids in their errors; nothing goes through validacionGenerica.

-- PantallaDatosActividad: objects Actividad and ActividadLugar (volcarFormulario passes both). checkAlta/checkBaja bind
-- ActividadLugar.checkAlta/checkBaja, which ListaActividades sets from codCausa before opening the screen; grabar turns
-- them back into codCausa ALT/BAJ. textoProvincia/textoMunicipio have no row (no property; the screen never fills them).
-- The locales table and its labels are filled in code.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLADATOSACTIVIDAD', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLADATOSACTIVIDAD', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLADATOSACTIVIDAD', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLADATOSACTIVIDAD', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLADATOSACTIVIDAD', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLADATOSACTIVIDAD', 'Actividad', 'idEpigrafe', 'textoEpigrafe', 'TextFieldBila'),
('PANTALLADATOSACTIVIDAD', 'Actividad', 'descripcionEpigrafe', 'textoDescripcion', 'TextFieldBila'),
('PANTALLADATOSACTIVIDAD', 'Actividad', 'fechaInicio', 'fechaInicio', 'DatePickerBila'),
('PANTALLADATOSACTIVIDAD', 'Actividad', 'flagSinLocal', 'checkFueraLocal', 'CheckBoxBila'),
('PANTALLADATOSACTIVIDAD', 'ActividadLugar', 'checkAlta', 'checkAlta', 'CheckBoxBila'),
('PANTALLADATOSACTIVIDAD', 'ActividadLugar', 'checkBaja', 'checkBaja', 'CheckBoxBila'),
('PANTALLADATOSACTIVIDAD', 'ActividadLugar', 'codProv', 'comboProvincias', 'ComboBoxBila'),
('PANTALLADATOSACTIVIDAD', 'ActividadLugar', 'codMuni', 'comboMunicipios', 'ComboBoxBila'),
('PANTALLADATOSACTIVIDAD', 'ActividadLugar', 'codigoPostal', 'textoCodigoPostal', 'TextNumerico'),
('PANTALLADATOSACTIVIDAD', 'ActividadLugar', 'fecha', 'fecha', 'DatePickerBila'),
('PANTALLADATOSACTIVIDAD', 'ActividadLugar', 'referenciaAlta', 'textoNumReferenciaAlta', 'TextFieldBila');

-- PantallaDatosLocales: object ActividadLocales. checkAlta/checkBaja/checkVariacion bind the entity's flags (grabar
-- derives codCausa ALT/BAJ/VAR from them; cargarPanel ticks them from codCausa). checkRefCatastral binds cumplimentarRC
-- ("fill the cadastral reference later": validarDatosLocal then lets refCatastral be empty). The radios directamente /
-- indirectamente have no row: the screen maps them to afectacion DIR/IND in code both ways. textoDescUso binds usoDesc
-- (not stored; cargarPanel rewrites it from the use list).
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLADATOSLOCALES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'checkAlta', 'checkAlta', 'CheckBoxBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'checkBaja', 'checkBaja', 'CheckBoxBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'checkVariacion', 'checkVariacion', 'CheckBoxBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'uso', 'textoCodUso', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'usoDesc', 'textoDescUso', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'superficie', 'textoSuperficie', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'refCatastral', 'textoNumReferenciaCatastral', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'cumplimentarRC', 'checkRefCatastral', 'CheckBoxBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'referenciaAlta', 'textoNumReferenciaAlta', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'fecha', 'fecha', 'DatePickerBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'siglasVia', 'comboSiglasVia', 'ComboBoxBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'via', 'textoVia', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'numero', 'textoNumero', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'letra', 'textoLetra', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'piso', 'textoPiso', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'mano', 'textoMano', 'TextFieldBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'codProv', 'comboProvincias', 'ComboBoxBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'codMuni', 'comboMunicipios', 'ComboBoxBila'),
('PANTALLADATOSLOCALES', 'ActividadLocales', 'codPostal', 'textoCodigoPostal', 'TextNumerico');

-- PantallaActividadRegimenIVAIRPF (id PANTALLAACTIVIDADREGIMEN, shared with the 037 screen
-- comunes.pantallaActividadRegimen.PantallaActividadRegimen, which has the same header fields): only the header rows.
-- Its objects map holds just CabeceraDeclaracion and Declarante; the regime checks (and, from the 037 summary, epigrafe,
-- description and start date) go to ActividadRegimen through Utils.cargarComponentesControlador/cargarEntidad.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAACTIVIDADREGIMEN', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAACTIVIDADREGIMEN', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAACTIVIDADREGIMEN', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAACTIVIDADREGIMEN', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAACTIVIDADREGIMEN', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila');

-- Screen metadata for PantallaSolicitudNif (PANTALLASOLICITUDNIF), PantallaRepresentante (PANTALLAREPRESENTANTE)
-- and PantallaResumen037 (PANTALLARESUMEN037), helper s11.
-- PantallaActividadRegimen (037) shares its id PANTALLAACTIVIDADREGIMEN with PantallaActividadRegimenIVAIRPF: its header
-- rows are the five written by helper s8 (pantallas-s8.sql), nothing more is bound through the table.
-- No OBJETOS rows: validarSolicitudNIF / validarRepresentanteSolicitudNIF / validarActividadRegimen name the fx:ids
-- directly, and nothing on these screens is validated through the metadata.

-- PantallaSolicitudNif: the objects map holds only "SolicitudNIF" (SolicitudNIFModelo).
-- No rows for the 15 radios (cargarRadios/volcarRadios map them to nifTipo/nifSubTipo), textoDescripcion and
-- textoRepresentanteLegal (written in code), textoOtrosDatos (no property in SolicitudNIFModelo).
-- comboProvincias comes before comboMunicipios: selecting the province loads the municipalities first.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'nombreRazonSocial', 'textoNombre', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'nombreComercial', 'textoNombreComercial', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'dominio', 'textoDominio', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'email', 'textoEmail', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'checkResidente', 'checkResidente', 'ChecksControl'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'siglasVia', 'comboSiglasVia', 'ComboBoxBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'via', 'textoVia', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'numero', 'textoNumero', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'letra', 'textoLetra', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'piso', 'textoPiso', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'mano', 'textoMano', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'codProv', 'comboProvincias', 'ComboBoxBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'codMuni', 'comboMunicipios', 'ComboBoxBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'codPostal', 'textoCodigoPostal', 'TextNumerico'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'telefono', 'textoTelefono', 'TextNumerico'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'epigrafe', 'textoEpigrafe', 'TextFieldBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'fechaConstitucion', 'fechaConstitucion', 'DatePickerBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'fechaAcuerdo', 'fechaAcuerdo', 'DatePickerBila'),
('PANTALLASOLICITUDNIF', 'SolicitudNIF', 'capitalSocial', 'textoCapitalSocial', 'TextImporte');

-- PantallaRepresentante (pop-up): the objects map holds only "Representante" (module entidades.Representante).
-- No rows for textoProvincia/textoMunicipio (hidden; controlTextosCombos writes the names, no property takes them).
-- comboProvincia comes before comboMunicipio, as above.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAREPRESENTANTE', 'Representante', 'nif', 'textoNif', 'TextFieldBilaNif'),
('PANTALLAREPRESENTANTE', 'Representante', 'nombre', 'textoNombre', 'TextFieldBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'cargo', 'textoCargo', 'TextFieldBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'codNacionalidad', 'comboNacionalidad', 'ComboBoxBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'siglas', 'comboSiglas', 'ComboBoxBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'via', 'textoVia', 'TextFieldBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'numero', 'textoNumero', 'TextFieldBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'letra', 'textoLetra', 'TextFieldBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'escalera', 'textoEscalera', 'TextFieldBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'piso', 'textoPiso', 'TextFieldBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'mano', 'textoMano', 'TextFieldBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'codigoProvincia', 'comboProvincia', 'ComboBoxBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'codigoMunicipio', 'comboMunicipio', 'ComboBoxBila'),
('PANTALLAREPRESENTANTE', 'Representante', 'codigoPostal', 'textoCodigoPostal', 'TextNumerico'),
('PANTALLAREPRESENTANTE', 'Representante', 'telefono', 'textoTelefono', 'TextNumerico');

-- PantallaResumen037: objects map "CabeceraDeclaracion", "Declarante", "DeclaracionModelo"; volcarFormulario passes
-- only DeclaracionModelo, so the header rows are read-only. textoPeriodo and textoActividad are written in code.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLARESUMEN037', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLARESUMEN037', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLARESUMEN037', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLARESUMEN037', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLARESUMEN037', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLARESUMEN037', 'DeclaracionModelo', 'modIrpf', 'checkIRPF', 'CheckBoxBila'),
('PANTALLARESUMEN037', 'DeclaracionModelo', 'modIva', 'checkIVA', 'CheckBoxBila');

-- Screen metadata for the annex lists and their detail screens, helper s9: PantallaListaSocios (PANTALLALISTASOCIOS),
-- PantallaSocios (PANTALLASOCIOS), PantallaListaParticipes (PANTALLALISTAPARTICIPES), PantallaParticipes (PANTALLAPARTICIPES),
-- PantallaListaAtribucionRentas (PANTALLALISTAATRIBUCIONES) and PantallaAtribucion (PANTALLAATRIBUCIONES).
-- Header (HDR6/ACT2) from CabeceraDeclaracion as for the other screens; textoPeriodo and the ACT2 pair have no row (written in code).
-- volcarFormulario passes only the screen's entity (Socio, Causante, Participe, DeclaracionModeloBis, Atribucion), so the
-- header rows are read-only. comboProvincias comes before comboMunicipios: selecting the province loads the municipalities
-- (through the screen's listener) before the municipality row is set.
-- No rows for textoVia/Numero/Escalera/Piso/Letra/Mano (and textoCodigoPostal on Socios, comboPais on Atribucion): the
-- entities have no such property (the FXML keeps them hidden). PantallaListaParticipes/ListaAtribucionRentas pass
-- PANTALLADATOSACTIVIDAD to gestionErrores; their errors name the fx:ids directly, so no rows are needed under that id.
-- No OBJETOS rows: these screens validate with ValidacionesDeclaracionModelo (validarSocio/Participe/Causante/Atribucion,
-- validarAnexo5a), not with the generic metadata.


-- PantallaListaSocios
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLALISTASOCIOS', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLALISTASOCIOS', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLALISTASOCIOS', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLALISTASOCIOS', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLALISTASOCIOS', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila');

-- PantallaSocios
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLASOCIOS', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLASOCIOS', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLASOCIOS', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLASOCIOS', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLASOCIOS', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLASOCIOS', 'Socio', 'nif', 'textoNif', 'TextFieldBilaNif'),
('PANTALLASOCIOS', 'Socio', 'nombreRazonSocial', 'textoNombre', 'TextFieldBila'),
('PANTALLASOCIOS', 'Socio', 'cuotaParticipacion', 'textoParticipacion', 'TextImporte'),
('PANTALLASOCIOS', 'Socio', 'telefono', 'textoTelefono', 'TextNumerico'),
('PANTALLASOCIOS', 'Socio', 'codPais', 'comboPais', 'ComboBoxBila'),
('PANTALLASOCIOS', 'Socio', 'codProv', 'comboProvincias', 'ComboBoxBila'),
('PANTALLASOCIOS', 'Socio', 'codMuni', 'comboMunicipios', 'ComboBoxBila');

-- PantallaListaParticipes
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLALISTAPARTICIPES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLALISTAPARTICIPES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLALISTAPARTICIPES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLALISTAPARTICIPES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLALISTAPARTICIPES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLALISTAPARTICIPES', 'Causante', 'entComunidadBienes', 'checkComunidadBienes', 'CheckBoxBila'),
('PANTALLALISTAPARTICIPES', 'Causante', 'entSociedadCivil', 'checkSociedadCivil', 'CheckBoxBila'),
('PANTALLALISTAPARTICIPES', 'Causante', 'entHerenciaYacente', 'checkHereciaYacente', 'CheckBoxBila'),
('PANTALLALISTAPARTICIPES', 'Causante', 'entHereditariaForal', 'checkComunidadHereditaria', 'CheckBoxBila'),
('PANTALLALISTAPARTICIPES', 'Causante', 'entOtras', 'checkOtras', 'CheckBoxBila'),
('PANTALLALISTAPARTICIPES', 'Causante', 'nif', 'textoNif', 'TextFieldBilaNif'),
('PANTALLALISTAPARTICIPES', 'Causante', 'nombreRazonSocial', 'textoNombre', 'TextFieldBila');

-- PantallaParticipes
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAPARTICIPES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAPARTICIPES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAPARTICIPES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAPARTICIPES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAPARTICIPES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAPARTICIPES', 'Participe', 'nif', 'textoNif', 'TextFieldBilaNif'),
('PANTALLAPARTICIPES', 'Participe', 'nombreRazonSocial', 'textoNombre', 'TextFieldBila'),
('PANTALLAPARTICIPES', 'Participe', 'cuotaParticipacion', 'textoParticipacion', 'TextImporte'),
('PANTALLAPARTICIPES', 'Participe', 'telefono', 'textoTelefono', 'TextNumerico'),
('PANTALLAPARTICIPES', 'Participe', 'codPais', 'comboPais', 'ComboBoxBila'),
('PANTALLAPARTICIPES', 'Participe', 'codPostal', 'textoCodigoPostal', 'TextNumerico'),
('PANTALLAPARTICIPES', 'Participe', 'codProv', 'comboProvincias', 'ComboBoxBila'),
('PANTALLAPARTICIPES', 'Participe', 'codMuni', 'comboMunicipios', 'ComboBoxBila'),
('PANTALLAPARTICIPES', 'Participe', 'ejerEfect', 'checkEJER_EFECT', 'ChecksControl'),
('PANTALLAPARTICIPES', 'Participe', 'cuotaAtribucion', 'textoAtribucion', 'TextImporte'),
('PANTALLAPARTICIPES', 'Participe', 'obligadoPF', 'checkOBLIGADO_PF', 'ChecksControl');

-- PantallaListaAtribucionRentas
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLALISTAATRIBUCIONES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLALISTAATRIBUCIONES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLALISTAATRIBUCIONES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLALISTAATRIBUCIONES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLALISTAATRIBUCIONES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLALISTAATRIBUCIONES', 'DeclaracionModeloBis', 'rnedn', 'checkDirectaNormal', 'ChecksControl'),
('PANTALLALISTAATRIBUCIONES', 'DeclaracionModeloBis', 'rneds', 'checkDirectaSimplificada', 'ChecksControl'),
('PANTALLALISTAATRIBUCIONES', 'DeclaracionModeloBis', 'rnoblpf', 'checkObligadoPF', 'ChecksControl');

-- PantallaAtribucion
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAATRIBUCIONES', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAATRIBUCIONES', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAATRIBUCIONES', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAATRIBUCIONES', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAATRIBUCIONES', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'nif', 'textoNif', 'TextFieldBilaNif'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'nombreEntidad', 'textoNombre', 'TextFieldBila'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'epigrafe', 'textoEpigrafeIAE', 'TextFieldBila'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'telefono', 'textoTelefono', 'TextNumerico'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'siglasVia', 'comboSiglasVia', 'ComboBoxBila'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'via', 'textoVia', 'TextFieldBila'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'codProv', 'comboProvincias', 'ComboBoxBila'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'codMuni', 'comboMunicipios', 'ComboBoxBila'),
('PANTALLAATRIBUCIONES', 'Atribucion', 'codPostal', 'textoCodigoPostal', 'TextNumerico');

-- Screen metadata for the annex 6 and 7 lists and details and the three address pop-ups, helper s10.
-- Header (HDR6) rows as on the other screens: taken from CabeceraDeclaracion; textoPeriodo (and the ACT2 fields)
-- are written in code. Controls with no row: table, labels, buttons, the unused copies textoNif/textoNombre of the
-- lists, Titular's textoCodNacionalidad (derived from the nationality in code) and textoNifAux (NIF check helper),
-- the hidden textoNacionalidad/textoTipoEstab/textoEstado of the state of residence and textoPais of the
-- registered-office pop-up (no property behind them), and that pop-up's checkDomicilioSocial (copies the fiscal
-- address in code; DomicilioSocial has no property for it).
-- Province rows come before municipality rows: setting a province reloads (and clears) its municipalities combo.
-- No OBJETOS rows: every one of these screens validates in code (ValidacionesDeclaracionModelo.validarX), whose
-- errors name the fx:ids.

-- PantallaListaExtincionSoc (annex 6): the extinction cause marks of DeclaracionModeloBis
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLALISTAEXTINCIONSOC', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLALISTAEXTINCIONSOC', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLALISTAEXTINCIONSOC', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLALISTAEXTINCIONSOC', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLALISTAEXTINCIONSOC', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLALISTAEXTINCIONSOC', 'DeclaracionModeloBis', 'extSocDisolucion', 'checkDisolucion', 'CheckBoxBila'),
('PANTALLALISTAEXTINCIONSOC', 'DeclaracionModeloBis', 'extSocAbsorcion', 'checkAbsorcion', 'CheckBoxBila'),
('PANTALLALISTAEXTINCIONSOC', 'DeclaracionModeloBis', 'extSocEscision', 'checkEscision', 'CheckBoxBila'),
('PANTALLALISTAEXTINCIONSOC', 'DeclaracionModeloBis', 'extSocOtrExtincion', 'checkOtrasCausas', 'CheckBoxBila'),
('PANTALLALISTAEXTINCIONSOC', 'DeclaracionModeloBis', 'extSocTipoOperacion', 'textoTipoOperacion', 'TextFieldBila');

-- PantallaExtincionSoc (annex 6): one partner or receiving entity; textoParticipacion is an FXML-only control
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAEXTINCIONSOC', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLAEXTINCIONSOC', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLAEXTINCIONSOC', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLAEXTINCIONSOC', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLAEXTINCIONSOC', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLAEXTINCIONSOC', 'ExtincionSoc', 'nif', 'textoNif', 'TextFieldBilaNif'),
('PANTALLAEXTINCIONSOC', 'ExtincionSoc', 'nombre', 'textoNombre', 'TextFieldBila'),
('PANTALLAEXTINCIONSOC', 'ExtincionSoc', 'cuotaParticipacion', 'textoParticipacion', 'TextImporte');

-- PantallaListaTitular (annex 7): the TitularesReales marks
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLALISTATITULAR', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLALISTATITULAR', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLALISTATITULAR', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLALISTATITULAR', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLALISTATITULAR', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLALISTATITULAR', 'TitularesReales', 'sinCambios', 'checkSinCambios', 'CheckBoxBila'),
('PANTALLALISTATITULAR', 'TitularesReales', 'sinObligacion', 'checkSinObligacion', 'CheckBoxBila');

-- PantallaTitular (annex 7): one beneficial owner; the descriptions are refreshed from the codes in code
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLATITULAR', 'CabeceraDeclaracion', 'nifDeclarante', 'textoDeclaranteNif', 'TextFieldBila'),
('PANTALLATITULAR', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoNombreRazon', 'TextFieldBila'),
('PANTALLATITULAR', 'CabeceraDeclaracion', 'idModelo', 'textoModelo', 'TextFieldBila'),
('PANTALLATITULAR', 'CabeceraDeclaracion', 'idEjercicio', 'textoEjercicio', 'TextFieldBila'),
('PANTALLATITULAR', 'CabeceraDeclaracion', 'tipoDeclaracion', 'textoTipoDeclaracion', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'checkAlta', 'checkAlta', 'CheckBoxBila'),
('PANTALLATITULAR', 'Titular', 'checkModificacion', 'checkModificacion', 'CheckBoxBila'),
('PANTALLATITULAR', 'Titular', 'checkBaja', 'checkBaja', 'CheckBoxBila'),
('PANTALLATITULAR', 'Titular', 'fecha', 'fecha', 'DatePickerBila'),
('PANTALLATITULAR', 'Titular', 'fechaNacimiento', 'fechaNacimiento', 'DatePickerBila'),
('PANTALLATITULAR', 'Titular', 'tipoDI', 'textoCodTipoDI', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'tipoDIDesc', 'textoDescTipoDI', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'codPais', 'textoCodPais', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'pais', 'textoPais', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'nif', 'textoNif', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'nombreRazonSocial', 'textoNombre', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'codPaisResi', 'textoCodPaisResidencia', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'paisResi', 'textoPaisResidencia', 'TextFieldBila'),
('PANTALLATITULAR', 'Titular', 'nacion', 'textoNacionalidad', 'TextFieldBila');

-- PantallaDatosCambioDomicilio (annex 5b pop-up, no header fields). comCambioDomSocial and mismoDomFiscalSocial have no column in
-- DATOS_CAMBIOS_DOM (bound all the same: the properties exist); domSocial is the Si/No answer of checkSNDomSocial.
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'comCambioDomFiscal', 'checkCambioDomFiscal', 'CheckBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'comCambioDomSocial', 'checkCambioDomSocial', 'CheckBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'mismoDomFiscalSocial', 'checkMismoDomFiscalSocial', 'CheckBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocial', 'checkSNDomSocial', 'ChecksControl'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDASiglas', 'comboDomFiscalDASiglas', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDAVia', 'textoDomFiscalDAVia', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDANum', 'textoDomFiscalDANum', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDALetra', 'textoDomFiscalDALetra', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDAPiso', 'textoDomFiscalDAPiso', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDAMano', 'textoDomFiscalDAMano', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDAProvincia', 'comboDomFiscalDAProvincia', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDAMunicipio', 'comboDomFiscalDAMunicipio', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDACodPostal', 'textoDomFiscalDACodPostal', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDATelefono', 'textoDomFiscalDATelefono', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNSiglas', 'comboDomFiscalDNSiglas', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNVia', 'textoDomFiscalDNVia', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNNum', 'textoDomFiscalDNNum', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNLetra', 'textoDomFiscalDNLetra', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNPiso', 'textoDomFiscalDNPiso', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNMano', 'textoDomFiscalDNMano', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNProvincia', 'comboDomFiscalDNProvincia', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNMunicipio', 'comboDomFiscalDNMunicipio', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNCodPostal', 'textoDomFiscalDNCodPostal', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domFiscalDNTelefono', 'textoDomFiscalDNTelefono', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDASiglas', 'comboDomSocialDASiglas', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDAVia', 'textoDomSocialDAVia', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDANum', 'textoDomSocialDANum', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDALetra', 'textoDomSocialDALetra', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDAPiso', 'textoDomSocialDAPiso', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDAMano', 'textoDomSocialDAMano', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDAProvincia', 'comboDomSocialDAProvincia', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDAMunicipio', 'comboDomSocialDAMunicipio', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDACodPostal', 'textoDomSocialDACodPostal', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDATelefono', 'textoDomSocialDATelefono', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNSiglas', 'comboDomSocialDNSiglas', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNVia', 'textoDomSocialDNVia', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNNum', 'textoDomSocialDNNum', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNLetra', 'textoDomSocialDNLetra', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNPiso', 'textoDomSocialDNPiso', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNMano', 'textoDomSocialDNMano', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNProvincia', 'comboDomSocialDNProvincia', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNMunicipio', 'comboDomSocialDNMunicipio', 'ComboBoxBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNCodPostal', 'textoDomSocialDNCodPostal', 'TextFieldBila'),
('PANTALLADATOSCAMBIODOMICILIO', 'CambioDomicilio', 'domSocialDNTelefono', 'textoDomSocialDNTelefono', 'TextFieldBila');

-- PantallaDomicilioEstadoResidencia (pop-up): the declarant shown from the header; textoPais (hidden) keeps the stored text
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLAESTADORESIDENCIA', 'CabeceraDeclaracion', 'nifDeclarante', 'textoNIF', 'TextFieldBila'),
('PANTALLAESTADORESIDENCIA', 'CabeceraDeclaracion', 'nombreDeclarante', 'textoRazonSocial', 'TextFieldBila'),
('PANTALLAESTADORESIDENCIA', 'DomicilioEstadoResidencia', 'domicilio', 'textoDomicilio', 'TextFieldBila'),
('PANTALLAESTADORESIDENCIA', 'DomicilioEstadoResidencia', 'codPaises', 'comboPaises', 'ComboBoxBila'),
('PANTALLAESTADORESIDENCIA', 'DomicilioEstadoResidencia', 'pais', 'textoPais', 'TextFieldBila'),
('PANTALLAESTADORESIDENCIA', 'DomicilioEstadoResidencia', 'formaJuridica', 'textoFormaJuridica', 'TextFieldBila'),
('PANTALLAESTADORESIDENCIA', 'DomicilioEstadoResidencia', 'estPer', 'checkEST_PER', 'ChecksControl'),
('PANTALLAESTADORESIDENCIA', 'DomicilioEstadoResidencia', 'sucursalNoResi', 'checkSucursalNoResi', 'ChecksControl');

-- PantallaDireccionDomicilioSocial (pop-up, opened by nothing): textoProvincia/textoMunicipio are hidden name holders
INSERT INTO PANTALLAS (PANTALLA, OBJETO, PROPIEDAD, COMPONENTE, TIPO_COMPONENTE) VALUES
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'descripcion', 'textoDescripcion', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'siglasVia', 'comboSiglasVia', 'ComboBoxBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'via', 'textoVia', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'numero', 'textoNumero', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'escalera', 'textoEscalera', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'piso', 'textoPiso', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'letra', 'textoLetra', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'mano', 'textoMano', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'codPostal', 'textoCodigoPostal', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'codProv', 'comboProvincias', 'ComboBoxBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'codMuni', 'comboMunicipios', 'ComboBoxBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'nombreProvincia', 'textoProvincia', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'nombreMunicipio', 'textoMunicipio', 'TextFieldBila'),
('PANTALLADOMICILIOSOCIAL', 'DomicilioSocial', 'telefono', 'textoTelefono', 'TextNumerico');


-- ===== Print layouts (job 29: data file, barcodes, internet XML, printed form) =====
-- Data file (BFADAT.txt): one fixed-width record per line; ORIGEN = where the writer (IGestorFicherosPANegocio)
-- takes the value: a path "Clave.propiedad[.propiedad]" over the objects generarDatosDeclaracion hands it (a number picks
-- a list element); OBJETO.PROPIEDAD = where CargarObjetosRegistro puts it. TIPO_DATO N: zero-padded number.
INSERT INTO MI_FORMATO_ENTRADA (TIPO_REG, OBJETO, PROPIEDAD, NOMBRE, ORDEN, DEFINE_REG, LONGITUD, VAL_DEF, TIPO_DATO, ORIGEN) VALUES
('R01', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R01', 'A', NULL),
('R01', 'Declaracion', 'modelo', 'MODELO', 2, 'N', 3, NULL, 'A', 'CabeceraDeclaracion.idModelo'),
('R01', 'Declaracion', 'ejercicio', 'EJERCICIO', 3, 'N', 4, NULL, 'N', 'CabeceraDeclaracion.idEjercicio'),
('R01', 'Declarante', 'nif', 'NIF', 4, 'N', 9, NULL, 'A', 'Declarante.nif'),
('R01', 'Declarante', 'nom', 'NOMBRE', 5, 'N', 80, NULL, 'A', 'CabeceraDeclaracion.nombreDeclarante'),
('R01', 'Declarante', 'nomCom', 'NOMBRE_COMERCIAL', 6, 'N', 40, NULL, 'A', 'DatosEspecificosDeclaracion036.nombreComercial'),
('R01', 'Declarante', 'dinet', 'DOMINIO', 7, 'N', 60, NULL, 'A', 'DatosEspecificosDeclaracion036.dominio'),
('R01', 'Declarante', 'resEsp', 'RESIDENTE', 8, 'N', 1, NULL, 'A', 'DatosEspecificosDeclaracion036.residenteSi'),
('R01', 'Declarante', 'sig', 'SIGLAS', 9, 'N', 5, NULL, 'A', 'Declarante.direcciones.0.siglasVia'),
('R01', 'Declarante', 'via', 'VIA', 10, 'N', 50, NULL, 'A', 'Declarante.direcciones.0.via'),
('R01', 'Declarante', 'num', 'NUMERO', 11, 'N', 5, NULL, 'A', 'Declarante.direcciones.0.numero'),
('R01', 'Declarante', 'let', 'LETRA', 12, 'N', 3, NULL, 'A', 'Declarante.direcciones.0.letra'),
('R01', 'Declarante', 'esc', 'ESCALERA', 13, 'N', 3, NULL, 'A', 'Declarante.direcciones.0.escalera'),
('R01', 'Declarante', 'piso', 'PISO', 14, 'N', 3, NULL, 'A', 'Declarante.direcciones.0.piso'),
('R01', 'Declarante', 'man', 'MANO', 15, 'N', 3, NULL, 'A', 'Declarante.direcciones.0.mano'),
('R01', 'Declarante', 'mun', 'MUNICIPIO', 16, 'N', 30, NULL, 'A', 'Declarante.direcciones.0.nombreMunicipio'),
('R01', 'Declarante', 'codMun', 'COD_MUNICIPIO', 17, 'N', 3, NULL, 'N', 'Declarante.direcciones.0.codMuni'),
('R01', 'Declarante', 'pro', 'PROVINCIA', 18, 'N', 20, NULL, 'A', 'Declarante.direcciones.0.nombreProvincia'),
('R01', 'Declarante', 'codPro', 'COD_PROVINCIA', 19, 'N', 2, NULL, 'N', 'Declarante.direcciones.0.codProv'),
('R01', 'Declarante', 'cpo', 'COD_POSTAL', 20, 'N', 5, NULL, 'A', 'Declarante.direcciones.0.codPostal'),
('R01', 'Declarante', 'tel', 'TELEFONO', 21, 'N', 15, NULL, 'A', 'Telefono.textoTelefono'),
('R01', 'Declarante', 'mail', 'EMAIL', 22, 'N', 60, NULL, 'A', 'Email.textoEmail'),
('R05', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R05', 'A', NULL),
('R05', 'Declarante', 'tipoEntidad', 'TIPO_ENTIDAD', 2, 'N', 1, NULL, 'A', 'DeclaracionModelo.tipoEntidad'),
('R05', 'Declaracion', 'daSig2', 'DOM_FISCAL_ANT_SIGLAS', 3, 'N', 5, NULL, 'A', 'Direccion.siglasVia'),
('R05', 'Declaracion', 'daVia2', 'DOM_FISCAL_ANT_VIA', 4, 'N', 50, NULL, 'A', 'Direccion.via'),
('R05', 'Declaracion', 'daPiso2', 'DOM_FISCAL_ANT_PISO', 5, 'N', 3, NULL, 'A', 'Direccion.piso'),
('R05', 'Declaracion', 'daMan2', 'DOM_FISCAL_ANT_MANO', 6, 'N', 3, NULL, 'A', 'Direccion.mano'),
('R08', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R08', 'A', NULL),
('R08', 'OtrosDatos', 'pjteSig', 'SIGLAS', 2, 'N', 5, NULL, 'A', 'DomicilioSocial.siglasVia'),
('R08', 'OtrosDatos', 'pjteVia', 'VIA', 3, 'N', 50, NULL, 'A', 'DomicilioSocial.via'),
('R08', 'OtrosDatos', 'pjteNum', 'NUMERO', 4, 'N', 5, NULL, 'A', 'DomicilioSocial.numero'),
('R08', 'OtrosDatos', 'pjteLet', 'LETRA', 5, 'N', 3, NULL, 'A', 'DomicilioSocial.letra'),
('R08', 'OtrosDatos', 'pjteEsc', 'ESCALERA', 6, 'N', 3, NULL, 'A', 'DomicilioSocial.escalera'),
('R08', 'OtrosDatos', 'pjtePiso', 'PISO', 7, 'N', 3, NULL, 'A', 'DomicilioSocial.piso'),
('R08', 'OtrosDatos', 'pjteMan', 'MANO', 8, 'N', 3, NULL, 'A', 'DomicilioSocial.mano'),
('R08', 'OtrosDatos', 'pjteTel', 'TELEFONO', 9, 'N', 15, NULL, 'A', 'DomicilioSocial.telefono'),
('R08', 'OtrosDatos', 'pjteMun', 'MUNICIPIO', 10, 'N', 30, NULL, 'A', 'DomicilioSocial.nombreMunicipio'),
('R08', 'OtrosDatos', 'pjteCpo', 'COD_POSTAL', 11, 'N', 5, NULL, 'A', 'DomicilioSocial.codPostal'),
('R08', 'OtrosDatos', 'pjtePro', 'PROVINCIA', 12, 'N', 20, NULL, 'A', 'DomicilioSocial.nombreProvincia'),
('R08', 'OtrosDatos', 'pjteCodPro', 'COD_PROVINCIA', 13, 'N', 2, NULL, 'N', 'DomicilioSocial.codProv'),
('R09', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R09', 'A', NULL),
('R09', 'OtrosDatos', 'pjexDomi', 'DOMICILIO', 2, 'N', 60, NULL, 'A', 'DomicilioEstadoResidencia.domicilio'),
('R09', 'OtrosDatos', 'pjexPais', 'PAIS', 3, 'N', 30, NULL, 'A', 'DomicilioEstadoResidencia.pais'),
('R09', 'OtrosDatos', 'pjexNac', 'COD_PAIS', 4, 'N', 3, NULL, 'A', 'DomicilioEstadoResidencia.codPaises'),
('R09', 'OtrosDatos', 'pjexFj', 'FORMA_JURIDICA', 5, 'N', 30, NULL, 'A', 'DomicilioEstadoResidencia.formaJuridica'),
('R10', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R10', 'A', NULL),
('R10', 'Declaracion', 'iniFecha', 'FECHA_INICIO', 2, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.iniFecha'),
('R10', 'Declaracion', 'ceseFecha', 'FECHA_CESE', 3, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.ceseFecha'),
('R10', 'Declaracion', 'ceseCausa', 'CAUSA_CESE', 4, 'N', 40, NULL, 'A', 'DatosPresentacionModelo.ceseCausa'),
('R10', 'Declaracion', 'modFecha', 'FECHA_MODIFICACION', 5, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.modFecha'),
('R10', 'Declaracion', 'ivaFechaIniEs', 'IVA_FECHA_INICIO', 6, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.ivaFechaIniEs'),
('R10', 'Declaracion', 'ivaRevMovilFecha', 'IVA_FECHA_REV_MOVIL', 7, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.ivaRevMovilFecha'),
('R10', 'Declaracion', 'limA30Fecha', 'FECHA_LIMITE_A30', 8, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.limA30Fecha'),
('R10', 'Declaracion', 'fechaRoi', 'FECHA_ROI', 9, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.fechaRoi'),
('R10', 'Declaracion', 'fechaCierre', 'FECHA_CIERRE', 10, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.fechaCierre'),
('R10', 'Declaracion', 'actPpalCod', 'EPIGRAFE_PRINCIPAL', 11, 'N', 7, NULL, 'A', 'DatosPresentacionModelo.actPpalCod'),
('R10', 'Declaracion', 'actPpalDes', 'ACTIVIDAD_PRINCIPAL', 12, 'N', 40, NULL, 'A', 'DatosPresentacionModelo.actPpalDes'),
('R10', 'Declaracion', 'entComBie', 'COMUNIDAD_BIENES', 13, 'N', 1, NULL, 'A', 'DatosPresentacionModelo.entComBie'),
('R10', 'Declaracion', 'entSocCiv', 'SOCIEDAD_CIVIL', 14, 'N', 1, NULL, 'A', 'DatosPresentacionModelo.entSocCiv'),
('R10', 'Declaracion', 'entOtras', 'OTRAS_ENTIDADES', 15, 'N', 1, NULL, 'A', 'DatosPresentacionModelo.entOtras'),
('R10', 'Declaracion', 'entHerYac', 'HERENCIA_YACENTE', 16, 'N', 1, NULL, 'A', 'DatosPresentacionModelo.entHerYac'),
('R10', 'Declaracion', 'entHerForal', 'HERENCIA_FORAL', 17, 'N', 1, NULL, 'A', 'DatosPresentacionModelo.entHerForal'),
('R10', 'Declaracion', 'tipoOp', 'TIPO_OPERACION', 18, 'N', 1, NULL, 'A', 'DatosPresentacionModelo.tipoOp'),
('R10', 'Declaracion', 'titSinCambios', 'TITULARES_SIN_CAMBIOS', 19, 'N', 1, NULL, 'A', 'DatosPresentacionModelo.titSinCambios'),
('R10', 'Declaracion', 'titSinObligacion', 'TITULARES_SIN_OBLIGACION', 20, 'N', 1, NULL, 'A', 'DatosPresentacionModelo.titSinObligacion'),
('R10', 'Declarante', 'fechaAcuerdo', 'FECHA_ACUERDO', 21, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.fechaAcuerdo'),
('R10', 'Declarante', 'fechaConstitucion', 'FECHA_CONSTITUCION', 22, 'N', 8, NULL, 'A', 'DatosPresentacionModelo.fechaConstitucion'),
('R11', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R11', 'A', NULL),
('R11', 'Representante', 'nif', 'NIF', 2, 'N', 9, NULL, 'A', 'Representante.nif'),
('R11', 'Representante', 'nom', 'NOMBRE', 3, 'N', 80, NULL, 'A', 'Representante.nombreCompleto'),
('R11', 'Representante', 'sig', 'SIGLAS', 4, 'N', 5, NULL, 'A', 'Representante.siglas'),
('R11', 'Representante', 'via', 'VIA', 5, 'N', 50, NULL, 'A', 'Representante.via'),
('R11', 'Representante', 'num', 'NUMERO', 6, 'N', 5, NULL, 'A', 'Representante.numero'),
('R11', 'Representante', 'let', 'LETRA', 7, 'N', 3, NULL, 'A', 'Representante.letra'),
('R11', 'Representante', 'esc', 'ESCALERA', 8, 'N', 3, NULL, 'A', 'Representante.escalera'),
('R11', 'Representante', 'piso', 'PISO', 9, 'N', 3, NULL, 'A', 'Representante.piso'),
('R11', 'Representante', 'man', 'MANO', 10, 'N', 3, NULL, 'A', 'Representante.mano'),
('R11', 'Representante', 'mun', 'MUNICIPIO', 11, 'N', 30, NULL, 'A', 'Representante.municipio'),
('R11', 'Representante', 'pro', 'PROVINCIA', 12, 'N', 20, NULL, 'A', 'Representante.provincia'),
('R11', 'Representante', 'cpo', 'COD_POSTAL', 13, 'N', 5, NULL, 'A', 'Representante.codigoPostal'),
('R11', 'Representante', 'nacion', 'NACIONALIDAD', 14, 'N', 30, NULL, 'A', 'Representante.nacionalidad'),
('R12', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R12', 'A', NULL),
('R12', 'Socio', 'nif', 'NIF', 2, 'N', 9, NULL, 'A', 'Socio.nif'),
('R12', 'Socio', 'nom', 'NOMBRE', 3, 'N', 80, NULL, 'A', 'Socio.nombreRazonSocial'),
('R12', 'Socio', 'cuotaPar', 'CUOTA_PARTICIPACION', 4, 'N', 5, NULL, 'N', 'Socio.cuotaParticipacion'),
('R12', 'Socio', 'tel', 'TELEFONO', 5, 'N', 15, NULL, 'A', 'Socio.telefono'),
('R12', 'Socio', 'pais', 'COD_PAIS', 6, 'N', 3, NULL, 'A', 'Socio.codPais'),
('R12', 'Socio', 'pro', 'PROVINCIA', 7, 'N', 20, NULL, 'A', 'Socio.provincia'),
('R12', 'Socio', 'mun', 'MUNICIPIO', 8, 'N', 30, NULL, 'A', 'Socio.municipio'),
('R12', 'Socio', 'nacion', 'NACIONALIDAD', 9, 'N', 30, NULL, 'A', 'Socio.nacion'),
('R13', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R13', 'A', NULL),
('R13', 'Participe', 'nif', 'NIF', 2, 'N', 9, NULL, 'A', 'Participe.nif'),
('R13', 'Participe', 'nom', 'NOMBRE', 3, 'N', 80, NULL, 'A', 'Participe.nombreRazonSocial'),
('R13', 'Participe', 'cuotaPar', 'CUOTA_PARTICIPACION', 4, 'N', 5, NULL, 'N', 'Participe.cuotaParticipacion'),
('R13', 'Participe', 'cuotaAtr', 'CUOTA_ATRIBUCION', 5, 'N', 5, NULL, 'N', 'Participe.cuotaAtribucion'),
('R13', 'Participe', 'ejerEfect', 'EJERCICIO_EFECTOS', 6, 'N', 4, NULL, 'A', 'Participe.ejerEfect'),
('R13', 'Participe', 'obligadoPf', 'OBLIGADO_PAGOS_FRACC', 7, 'N', 1, NULL, 'A', 'Participe.obligadoPF'),
('R13', 'Participe', 'tel', 'TELEFONO', 8, 'N', 15, NULL, 'A', 'Participe.telefono'),
('R13', 'Participe', 'cpo', 'COD_POSTAL', 9, 'N', 5, NULL, 'A', 'Participe.codPostal'),
('R13', 'Participe', 'pais', 'COD_PAIS', 10, 'N', 3, NULL, 'A', 'Participe.codPais'),
('R13', 'Participe', 'pro', 'PROVINCIA', 11, 'N', 20, NULL, 'A', 'Participe.provincia'),
('R13', 'Participe', 'mun', 'MUNICIPIO', 12, 'N', 30, NULL, 'A', 'Participe.municipio'),
('R13', 'Participe', 'nacion', 'NACIONALIDAD', 13, 'N', 30, NULL, 'A', 'Participe.nacion'),
('R14', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R14', 'A', NULL),
('R14', 'SociedadExtcn', 'nif', 'NIF', 2, 'N', 9, NULL, 'A', 'ExtincionSoc.nif'),
('R14', 'SociedadExtcn', 'nom', 'NOMBRE', 3, 'N', 80, NULL, 'A', 'ExtincionSoc.nombre'),
('R15', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R15', 'A', NULL),
('R15', 'Entidad', 'entNif', 'NIF', 2, 'N', 9, NULL, 'A', 'Atribucion.nif'),
('R15', 'Entidad', 'entNombre', 'NOMBRE', 3, 'N', 80, NULL, 'A', 'Atribucion.nombreEntidad'),
('R15', 'Entidad', 'entEpigrafe', 'EPIGRAFE', 4, 'N', 7, NULL, 'A', 'Atribucion.epigrafe'),
('R15', 'Entidad', 'entSig', 'SIGLAS', 5, 'N', 5, NULL, 'A', 'Atribucion.siglasVia'),
('R15', 'Entidad', 'entVia', 'VIA', 6, 'N', 50, NULL, 'A', 'Atribucion.via'),
('R15', 'Entidad', 'entTel', 'TELEFONO', 7, 'N', 15, NULL, 'A', 'Atribucion.telefono'),
('R15', 'Entidad', 'entCpo', 'COD_POSTAL', 8, 'N', 5, NULL, 'A', 'Atribucion.codPostal'),
('R15', 'Entidad', 'entCodPro', 'COD_PROVINCIA', 9, 'N', 2, NULL, 'N', 'Atribucion.codProv'),
('R15', 'Entidad', 'entCodMun', 'COD_MUNICIPIO', 10, 'N', 3, NULL, 'N', 'Atribucion.codMuni'),
('R15', 'Entidad', 'entPro', 'PROVINCIA', 11, 'N', 20, NULL, 'A', 'Atribucion.provincia'),
('R15', 'Entidad', 'entMun', 'MUNICIPIO', 12, 'N', 30, NULL, 'A', 'Atribucion.municipio'),
('R17', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R17', 'A', NULL),
('R17', 'Declaracion', 'dnSig1', 'DOM_SOCIAL_NUEVO_SIGLAS', 2, 'N', 5, NULL, 'A', 'CambioDomicilio.domSocialDNSiglas'),
('R17', 'Declaracion', 'dnVia1', 'DOM_SOCIAL_NUEVO_VIA', 3, 'N', 50, NULL, 'A', 'CambioDomicilio.domSocialDNVia'),
('R17', 'Declaracion', 'dnPiso1', 'DOM_SOCIAL_NUEVO_PISO', 4, 'N', 3, NULL, 'A', 'CambioDomicilio.domSocialDNPiso'),
('R17', 'Declaracion', 'dnMan1', 'DOM_SOCIAL_NUEVO_MANO', 5, 'N', 3, NULL, 'A', 'CambioDomicilio.domSocialDNMano'),
('R17', 'Declaracion', 'daSig1', 'DOM_SOCIAL_ANTERIOR_SIGLAS', 6, 'N', 5, NULL, 'A', 'CambioDomicilio.domSocialDASiglas'),
('R17', 'Declaracion', 'daVia1', 'DOM_SOCIAL_ANTERIOR_VIA', 7, 'N', 50, NULL, 'A', 'CambioDomicilio.domSocialDAVia'),
('R17', 'Declaracion', 'daPiso1', 'DOM_SOCIAL_ANTERIOR_PISO', 8, 'N', 3, NULL, 'A', 'CambioDomicilio.domSocialDAPiso'),
('R17', 'Declaracion', 'daMan1', 'DOM_SOCIAL_ANTERIOR_MANO', 9, 'N', 3, NULL, 'A', 'CambioDomicilio.domSocialDAMano'),
('R17', 'Declaracion', 'dnSig2', 'DOM_FISCAL_NUEVO_SIGLAS', 10, 'N', 5, NULL, 'A', 'CambioDomicilio.domFiscalDNSiglas'),
('R17', 'Declaracion', 'dnVia2', 'DOM_FISCAL_NUEVO_VIA', 11, 'N', 50, NULL, 'A', 'CambioDomicilio.domFiscalDNVia'),
('R17', 'Declaracion', 'dnPiso2', 'DOM_FISCAL_NUEVO_PISO', 12, 'N', 3, NULL, 'A', 'CambioDomicilio.domFiscalDNPiso'),
('R17', 'Declaracion', 'dnMan2', 'DOM_FISCAL_NUEVO_MANO', 13, 'N', 3, NULL, 'A', 'CambioDomicilio.domFiscalDNMano'),
('R17', 'Declaracion', 'daSig2', 'DOM_FISCAL_ANTERIOR_SIGLAS', 14, 'N', 5, NULL, 'A', 'CambioDomicilio.domFiscalDASiglas'),
('R17', 'Declaracion', 'daVia2', 'DOM_FISCAL_ANTERIOR_VIA', 15, 'N', 50, NULL, 'A', 'CambioDomicilio.domFiscalDAVia'),
('R17', 'Declaracion', 'daPiso2', 'DOM_FISCAL_ANTERIOR_PISO', 16, 'N', 3, NULL, 'A', 'CambioDomicilio.domFiscalDAPiso'),
('R17', 'Declaracion', 'daMan2', 'DOM_FISCAL_ANTERIOR_MANO', 17, 'N', 3, NULL, 'A', 'CambioDomicilio.domFiscalDAMano'),
('R19', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R19', 'A', NULL),
('R19', 'Observacion', 'linea', 'OBSERVACIONES', 2, 'N', 100, NULL, 'A', 'DeclaracionModelo.observaciones'),
('R20', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R20', 'A', NULL),
('R20', 'Act', 'numActActual', 'NUM_ACTIVIDAD', 2, 'N', 2, NULL, 'N', 'ActividadImpresion.numAct'),
('R20', 'Act', 'actSujeta', 'SUJETA_IAE', 3, 'N', 1, NULL, 'A', 'ActividadImpresion.actSujeta'),
('R20', 'Act', 'aeEpi', 'EPIGRAFE', 4, 'N', 7, NULL, 'A', 'Actividad.idEpigrafe'),
('R20', 'Act', 'aeDes', 'DESCRIPCION', 5, 'N', 25, NULL, 'A', 'Actividad.descripcionEpigrafe'),
('R20', 'Act', 'aeIniactFecha', 'FECHA_INICIO', 6, 'N', 8, NULL, 'A', 'Actividad.fechaInicio'),
('R20', 'Act', 'altaCenso', 'ALTA', 7, 'N', 1, NULL, 'A', 'Circunstancia.cirAlta'),
('R20', 'Act', 'modifCensoNueva', 'MOD_ALTA_ACTIVIDADES', 8, 'N', 1, NULL, 'A', 'Circunstancia.cirModAltaActividades'),
('R20', 'Act', 'modifCensoMetodos', 'MOD_REGIMENES', 9, 'N', 1, NULL, 'A', 'Circunstancia.cirModRegimenes'),
('R20', 'Act', 'modifCensoActiv', 'MOD_LOCALES', 10, 'N', 1, NULL, 'A', 'Circunstancia.cirModActividadesLocales'),
('R21', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R21', 'A', NULL),
('R21', 'Act', 'numActActual', 'NUM_ACTIVIDAD', 2, 'N', 2, NULL, 'N', 'ActividadImpresion.numAct'),
('R21', 'Act', 'irpfEdms', 'IRPF_EST_DIRECTA', 3, 'N', 1, NULL, 'A', 'ActividadRegimen.irpfEdms'),
('R21', 'Act', 'ivaRsIva', 'IVA_REG_SIMPLIFICADO', 4, 'N', 1, NULL, 'A', 'ActividadRegimen.ivaRsIva'),
('R21', 'Act', 'ivaRsagp', 'IVA_REG_AGP', 5, 'N', 1, NULL, 'A', 'ActividadRegimen.ivaRsagp'),
('R21', 'Act', 'irpfOblPf', 'IRPF_OBLIGADO_PAGOS', 6, 'N', 3, NULL, 'A', 'ActividadRegimen.irpfObligadoPagoFraccionado'),
('R21', 'Act', 'irpfRnEdn', 'IRPF_ED_NORMAL', 7, 'N', 3, NULL, 'A', 'ActividadRegimen.irpfEstimacionDirectaNormal'),
('R21', 'Act', 'irpfRnEds', 'IRPF_ED_SIMPLIFICADA', 8, 'N', 3, NULL, 'A', 'ActividadRegimen.irpfEstimacionDirectaSimplificada'),
('R21', 'Act', 'ivaRg', 'IVA_GENERAL', 9, 'N', 3, NULL, 'A', 'ActividadRegimen.ivaIncluidoRegimenGeneral'),
('R21', 'Act', 'ivaReq', 'IVA_RECARGO_EQUIVALENCIA', 10, 'N', 3, NULL, 'A', 'ActividadRegimen.ivaIncluidoRegimenEspecialMinorista'),
('R21', 'Act', 'ivaAgp', 'IVA_AGP', 11, 'N', 3, NULL, 'A', 'ActividadRegimen.ivaIncluidoRegimenEspecialAGP'),
('R21', 'Act', 'ivaRs', 'IVA_SIMPLIFICADO', 12, 'N', 3, NULL, 'A', 'ActividadRegimen.ivaIncluidoRegimenEspecialSimplificado'),
('R22', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R22', 'A', NULL),
('R22', 'Act', 'numActActual', 'NUM_ACTIVIDAD', 2, 'N', 2, NULL, 'N', 'ActividadImpresion.numAct'),
('R22', 'Act', 'numLocalActual', 'NUM_LOCAL', 3, 'N', 2, NULL, 'N', 'ActividadImpresion.numLocal'),
('R22', 'Act', 'actSujeta', 'SUJETA_IAE', 4, 'N', 1, NULL, 'A', 'ActividadImpresion.actSujeta'),
('R22', 'Act', 'tipoLocal', 'TIPO_LOCAL', 5, 'N', 1, NULL, 'A', 'ActividadImpresion.tipo'),
('R22', 'Act', 'causa', 'CAUSA', 6, 'N', 1, NULL, 'A', 'ActividadImpresion.causa'),
('R22', 'Act', 'refCat', 'REF_CATASTRAL', 7, 'N', 20, NULL, 'A', 'ActividadImpresion.refCat'),
('R22', 'Act', 'uso', 'USO', 8, 'N', 2, NULL, 'A', 'ActividadImpresion.uso'),
('R22', 'Act', 'usoDesc', 'DESCRIPCION_USO', 9, 'N', 40, NULL, 'A', 'ActividadImpresion.usoDesc'),
('R22', 'Act', 'municipio', 'MUNICIPIO', 10, 'N', 30, NULL, 'A', 'ActividadImpresion.municipio'),
('R22', 'Act', 'prov', 'PROVINCIA', 11, 'N', 20, NULL, 'A', 'ActividadImpresion.prov'),
('R22', 'Act', 'codProv', 'COD_PROVINCIA', 12, 'N', 2, NULL, 'N', 'ActividadImpresion.codProv'),
('R22', 'Act', 'cp', 'COD_POSTAL', 13, 'N', 5, NULL, 'N', 'ActividadImpresion.cp'),
('R22', 'Act', 'siglas', 'SIGLAS', 14, 'N', 5, NULL, 'A', 'ActividadImpresion.siglas'),
('R22', 'Act', 'via', 'VIA', 15, 'N', 50, NULL, 'A', 'ActividadImpresion.via'),
('R22', 'Act', 'numCasa', 'NUMERO', 16, 'N', 5, NULL, 'A', 'ActividadImpresion.numCasa'),
('R22', 'Act', 'letra', 'LETRA', 17, 'N', 1, NULL, 'A', 'ActividadImpresion.letra'),
('R22', 'Act', 'pisoMano', 'PISO_MANO', 18, 'N', 6, NULL, 'A', 'ActividadImpresion.pisoMano'),
('R22', 'Act', 'superficie', 'SUPERFICIE', 19, 'N', 7, NULL, 'N', 'ActividadImpresion.superficie'),
('R22', 'Act', 'fecha', 'FECHA', 20, 'N', 8, NULL, 'A', 'ActividadImpresion.fecha'),
('R22', 'Act', 'numRef', 'NUM_REFERENCIA', 21, 'N', 20, NULL, 'A', 'ActividadImpresion.numRef'),
('R23', NULL, NULL, 'TIPO_REGISTRO', 1, 'S', 3, 'R23', 'A', NULL),
('R23', 'Titular', 'nif', 'NIF', 2, 'N', 9, NULL, 'A', 'Titular.nif'),
('R23', 'Titular', 'nom', 'NOMBRE', 3, 'N', 80, NULL, 'A', 'Titular.nombreRazonSocial'),
('R23', 'Titular', 'tipoDI', 'TIPO_DOCUMENTO', 4, 'N', 2, NULL, 'A', 'Titular.tipoDI'),
('R23', 'Titular', 'tipoDIDesc', 'DOCUMENTO', 5, 'N', 40, NULL, 'A', 'Titular.tipoDIDesc'),
('R23', 'Titular', 'alta', 'ALTA', 6, 'N', 1, NULL, 'A', 'Titular.alta'),
('R23', 'Titular', 'baja', 'BAJA', 7, 'N', 1, NULL, 'A', 'Titular.baja'),
('R23', 'Titular', 'modificacion', 'MODIFICACION', 8, 'N', 1, NULL, 'A', 'Titular.modificacion'),
('R23', 'Titular', 'sig', 'SIGLAS', 9, 'N', 5, NULL, 'A', 'Titular.siglasVia'),
('R23', 'Titular', 'via', 'VIA', 10, 'N', 50, NULL, 'A', 'Titular.via'),
('R23', 'Titular', 'num', 'NUMERO', 11, 'N', 5, NULL, 'A', 'Titular.numero'),
('R23', 'Titular', 'let', 'LETRA', 12, 'N', 3, NULL, 'A', 'Titular.letra'),
('R23', 'Titular', 'esc', 'ESCALERA', 13, 'N', 3, NULL, 'A', 'Titular.escalera'),
('R23', 'Titular', 'piso', 'PISO', 14, 'N', 3, NULL, 'A', 'Titular.piso'),
('R23', 'Titular', 'man', 'MANO', 15, 'N', 3, NULL, 'A', 'Titular.mano'),
('R23', 'Titular', 'mun', 'MUNICIPIO', 16, 'N', 30, NULL, 'A', 'Titular.municipio'),
('R23', 'Titular', 'codMun', 'COD_MUNICIPIO', 17, 'N', 3, NULL, 'N', 'Titular.codMuni'),
('R23', 'Titular', 'pro', 'PROVINCIA', 18, 'N', 20, NULL, 'A', 'Titular.provincia'),
('R23', 'Titular', 'codPro', 'COD_PROVINCIA', 19, 'N', 2, NULL, 'N', 'Titular.codProv'),
('R23', 'Titular', 'cpo', 'COD_POSTAL', 20, 'N', 5, NULL, 'A', 'Titular.codPostal'),
('R23', 'Titular', 'codPais', 'COD_PAIS', 21, 'N', 3, NULL, 'A', 'Titular.codPais'),
('R23', 'Titular', 'pais', 'PAIS', 22, 'N', 30, NULL, 'A', 'Titular.pais'),
('R23', 'Titular', 'codPaisResi', 'COD_PAIS_RESIDENCIA', 23, 'N', 3, NULL, 'A', 'Titular.codPaisResi'),
('R23', 'Titular', 'paisResi', 'PAIS_RESIDENCIA', 24, 'N', 30, NULL, 'A', 'Titular.paisResi'),
('R23', 'Titular', 'nacion', 'NACIONALIDAD', 25, 'N', 30, NULL, 'A', 'Titular.nacion'),
('R23', 'Titular', 'tel', 'TELEFONO', 26, 'N', 15, NULL, 'A', 'Titular.telefono'),
('R23', 'Titular', 'cuotaPar', 'CUOTA_PARTICIPACION', 27, 'N', 5, NULL, 'N', 'Titular.cuotaParticipacion'),
('R23', 'Titular', 'fechaNacimiento', 'FECHA_NACIMIENTO', 28, 'N', 8, NULL, 'A', 'Titular.fechaNacimiento'),
('R23', 'Titular', 'fecha', 'FECHA', 29, 'N', 8, NULL, 'A', 'Titular.fecha');
-- Decimals implied in the amounts of the records
INSERT INTO MI_OBJETOS (OBJETO, CAMPO, DECIMALES) VALUES
('Socio', 'cuotaPar', 2),
('Participe', 'cuotaPar', 2),
('Participe', 'cuotaAtr', 2),
('Titular', 'cuotaPar', 2);
-- Partidas: MI_OBJETOS rows with a PARTIDA are the fields the writer turns into P00 lines (TIPO_PARTIDA IM, P2, FE, TX, MR);
-- MI_RELACION_PARTIDAS says where the reader puts each partida (and how the barcode tables take it: TEXTO or not)
INSERT INTO MI_OBJETOS (OBJETO, CAMPO, DECIMALES, PARTIDA, TIPO_PARTIDA) VALUES
('DeclaracionModelo', 'ivaPorcProvDed', 2, 90, 'P2'),
('OperacionesIntracomunitarias', 'checkPais01Dest', NULL, 501, 'MR'),
('OperacionesIntracomunitarias', 'checkPais01Rev', NULL, 601, 'MR'),
('OperacionesIntracomunitarias', 'checkPais02Dest', NULL, 502, 'MR'),
('OperacionesIntracomunitarias', 'checkPais02Rev', NULL, 602, 'MR'),
('OperacionesIntracomunitarias', 'checkPais03Dest', NULL, 503, 'MR'),
('OperacionesIntracomunitarias', 'checkPais03Rev', NULL, 603, 'MR'),
('OperacionesIntracomunitarias', 'checkPais04Dest', NULL, 504, 'MR'),
('OperacionesIntracomunitarias', 'checkPais04Rev', NULL, 604, 'MR'),
('OperacionesIntracomunitarias', 'checkPais05Dest', NULL, 505, 'MR'),
('OperacionesIntracomunitarias', 'checkPais05Rev', NULL, 605, 'MR'),
('OperacionesIntracomunitarias', 'checkPais06Dest', NULL, 506, 'MR'),
('OperacionesIntracomunitarias', 'checkPais06Rev', NULL, 606, 'MR'),
('OperacionesIntracomunitarias', 'checkPais07Dest', NULL, 507, 'MR'),
('OperacionesIntracomunitarias', 'checkPais07Rev', NULL, 607, 'MR'),
('OperacionesIntracomunitarias', 'checkPais08Dest', NULL, 508, 'MR'),
('OperacionesIntracomunitarias', 'checkPais08Rev', NULL, 608, 'MR'),
('OperacionesIntracomunitarias', 'checkPais09Dest', NULL, 509, 'MR'),
('OperacionesIntracomunitarias', 'checkPais09Rev', NULL, 609, 'MR'),
('OperacionesIntracomunitarias', 'checkPais10Dest', NULL, 510, 'MR'),
('OperacionesIntracomunitarias', 'checkPais10Rev', NULL, 610, 'MR'),
('OperacionesIntracomunitarias', 'checkPais11Dest', NULL, 511, 'MR'),
('OperacionesIntracomunitarias', 'checkPais11Rev', NULL, 611, 'MR'),
('OperacionesIntracomunitarias', 'checkPais12Dest', NULL, 512, 'MR'),
('OperacionesIntracomunitarias', 'checkPais12Rev', NULL, 612, 'MR'),
('OperacionesIntracomunitarias', 'checkPais13Dest', NULL, 513, 'MR'),
('OperacionesIntracomunitarias', 'checkPais13Rev', NULL, 613, 'MR'),
('OperacionesIntracomunitarias', 'checkPais14Dest', NULL, 514, 'MR'),
('OperacionesIntracomunitarias', 'checkPais14Rev', NULL, 614, 'MR'),
('OperacionesIntracomunitarias', 'checkPais15Dest', NULL, 515, 'MR'),
('OperacionesIntracomunitarias', 'checkPais15Rev', NULL, 615, 'MR'),
('OperacionesIntracomunitarias', 'checkPais16Dest', NULL, 516, 'MR'),
('OperacionesIntracomunitarias', 'checkPais16Rev', NULL, 616, 'MR'),
('OperacionesIntracomunitarias', 'checkPais17Dest', NULL, 517, 'MR'),
('OperacionesIntracomunitarias', 'checkPais17Rev', NULL, 617, 'MR'),
('OperacionesIntracomunitarias', 'checkPais18Dest', NULL, 518, 'MR'),
('OperacionesIntracomunitarias', 'checkPais18Rev', NULL, 618, 'MR'),
('OperacionesIntracomunitarias', 'checkPais19Dest', NULL, 519, 'MR'),
('OperacionesIntracomunitarias', 'checkPais19Rev', NULL, 619, 'MR'),
('OperacionesIntracomunitarias', 'checkPais20Dest', NULL, 520, 'MR'),
('OperacionesIntracomunitarias', 'checkPais20Rev', NULL, 620, 'MR'),
('OperacionesIntracomunitarias', 'checkPais21Dest', NULL, 521, 'MR'),
('OperacionesIntracomunitarias', 'checkPais21Rev', NULL, 621, 'MR'),
('OperacionesIntracomunitarias', 'checkPais22Dest', NULL, 522, 'MR'),
('OperacionesIntracomunitarias', 'checkPais22Rev', NULL, 622, 'MR'),
('OperacionesIntracomunitarias', 'checkPais23Dest', NULL, 523, 'MR'),
('OperacionesIntracomunitarias', 'checkPais23Rev', NULL, 623, 'MR'),
('OperacionesIntracomunitarias', 'checkPais24Dest', NULL, 524, 'MR'),
('OperacionesIntracomunitarias', 'checkPais24Rev', NULL, 624, 'MR'),
('OperacionesIntracomunitarias', 'checkPais25Dest', NULL, 525, 'MR'),
('OperacionesIntracomunitarias', 'checkPais25Rev', NULL, 625, 'MR'),
('OperacionesIntracomunitarias', 'checkPais26Dest', NULL, 526, 'MR'),
('OperacionesIntracomunitarias', 'checkPais26Rev', NULL, 626, 'MR'),
('OperacionesIntracomunitarias', 'checkPais27Dest', NULL, 527, 'MR'),
('OperacionesIntracomunitarias', 'checkPais27Rev', NULL, 627, 'MR'),
('ActividadRegimen', 'irpfEdms', NULL, 60, 'TX'),
('ActividadRegimen', 'ivaRsIva', NULL, 61, 'TX'),
('ActividadRegimen', 'ivaRsagp', NULL, 62, 'TX');
INSERT INTO MI_RELACION_PARTIDAS (PARTIDA, OBJETO, PROPIEDAD, TAG, TIPO) VALUES
(50, 'Declaracion', 'anexo1', 'ANEXO', 'TEXTO'),
(51, 'Declaracion', 'anexo2', 'ANEXO', 'TEXTO'),
(52, 'Declaracion', 'anexo3', 'ANEXO', 'TEXTO'),
(53, 'Declaracion', 'anexo4', 'ANEXO', 'TEXTO'),
(54, 'Declaracion', 'anexo5', 'ANEXO', 'TEXTO'),
(55, 'Declaracion', 'anexo6', 'ANEXO', 'TEXTO'),
(60, 'Act', 'irpfEdms', 'REGIMEN', 'TEXTO'),
(61, 'Act', 'ivaRsIva', 'REGIMEN', 'TEXTO'),
(62, 'Act', 'ivaRsagp', 'REGIMEN', 'TEXTO'),
(65, 'Act', 'irpfEdmsOpc', 'REGIMEN', 'TEXTO'),
(66, 'Act', 'irpfEdmsRev', 'REGIMEN', 'TEXTO'),
(67, 'Act', 'irpfEdmsExc', 'REGIMEN', 'TEXTO'),
(71, 'Act', 'ivaRsIvaRen', 'REGIMEN', 'TEXTO'),
(72, 'Act', 'ivaRsIvaRev', 'REGIMEN', 'TEXTO'),
(73, 'Act', 'ivaRsIvaExc', 'REGIMEN', 'TEXTO'),
(74, 'Act', 'ivaRsagpRen', 'REGIMEN', 'TEXTO'),
(75, 'Act', 'ivaRsagpRev', 'REGIMEN', 'TEXTO'),
(76, 'Act', 'ivaRsagpExc', 'REGIMEN', 'TEXTO'),
(90, 'Declaracion', 'ivaPorcProvDed', 'IVA', 'IMPORTE'),
(320, 'Declaracion', 'anexo6', 'ANEXO', 'TEXTO'),
(321, 'Declaracion', 'anexo6', 'ANEXO', 'TEXTO'),
(322, 'Declaracion', 'anexo6', 'ANEXO', 'TEXTO'),
(323, 'Declaracion', 'anexo6', 'ANEXO', 'TEXTO'),
(432, 'Declaracion', 'anexo7', 'ANEXO', 'TEXTO'),
(501, 'Declaracion', 'gPais01Des', 'OPERACIONES_INTRA', 'TEXTO'),
(502, 'Declaracion', 'gPais02Des', 'OPERACIONES_INTRA', 'TEXTO'),
(503, 'Declaracion', 'gPais03Des', 'OPERACIONES_INTRA', 'TEXTO'),
(504, 'Declaracion', 'gPais04Des', 'OPERACIONES_INTRA', 'TEXTO'),
(505, 'Declaracion', 'gPais05Des', 'OPERACIONES_INTRA', 'TEXTO'),
(506, 'Declaracion', 'gPais06Des', 'OPERACIONES_INTRA', 'TEXTO'),
(507, 'Declaracion', 'gPais07Des', 'OPERACIONES_INTRA', 'TEXTO'),
(508, 'Declaracion', 'gPais08Des', 'OPERACIONES_INTRA', 'TEXTO'),
(509, 'Declaracion', 'gPais09Des', 'OPERACIONES_INTRA', 'TEXTO'),
(510, 'Declaracion', 'gPais10Des', 'OPERACIONES_INTRA', 'TEXTO'),
(511, 'Declaracion', 'gPais11Des', 'OPERACIONES_INTRA', 'TEXTO'),
(512, 'Declaracion', 'gPais12Des', 'OPERACIONES_INTRA', 'TEXTO'),
(513, 'Declaracion', 'gPais13Des', 'OPERACIONES_INTRA', 'TEXTO'),
(514, 'Declaracion', 'gPais14Des', 'OPERACIONES_INTRA', 'TEXTO'),
(515, 'Declaracion', 'gPais15Des', 'OPERACIONES_INTRA', 'TEXTO'),
(516, 'Declaracion', 'gPais16Des', 'OPERACIONES_INTRA', 'TEXTO'),
(517, 'Declaracion', 'gPais17Des', 'OPERACIONES_INTRA', 'TEXTO'),
(518, 'Declaracion', 'gPais18Des', 'OPERACIONES_INTRA', 'TEXTO'),
(519, 'Declaracion', 'gPais19Des', 'OPERACIONES_INTRA', 'TEXTO'),
(520, 'Declaracion', 'gPais20Des', 'OPERACIONES_INTRA', 'TEXTO'),
(521, 'Declaracion', 'gPais21Des', 'OPERACIONES_INTRA', 'TEXTO'),
(522, 'Declaracion', 'gPais22Des', 'OPERACIONES_INTRA', 'TEXTO'),
(523, 'Declaracion', 'gPais23Des', 'OPERACIONES_INTRA', 'TEXTO'),
(524, 'Declaracion', 'gPais24Des', 'OPERACIONES_INTRA', 'TEXTO'),
(525, 'Declaracion', 'gPais25Des', 'OPERACIONES_INTRA', 'TEXTO'),
(526, 'Declaracion', 'gPais26Des', 'OPERACIONES_INTRA', 'TEXTO'),
(527, 'Declaracion', 'gPais27Des', 'OPERACIONES_INTRA', 'TEXTO'),
(601, 'Declaracion', 'gPais01Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(602, 'Declaracion', 'gPais02Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(603, 'Declaracion', 'gPais03Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(604, 'Declaracion', 'gPais04Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(605, 'Declaracion', 'gPais05Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(606, 'Declaracion', 'gPais06Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(607, 'Declaracion', 'gPais07Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(608, 'Declaracion', 'gPais08Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(609, 'Declaracion', 'gPais09Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(610, 'Declaracion', 'gPais10Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(611, 'Declaracion', 'gPais11Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(612, 'Declaracion', 'gPais12Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(613, 'Declaracion', 'gPais13Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(614, 'Declaracion', 'gPais14Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(615, 'Declaracion', 'gPais15Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(616, 'Declaracion', 'gPais16Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(617, 'Declaracion', 'gPais17Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(618, 'Declaracion', 'gPais18Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(619, 'Declaracion', 'gPais19Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(620, 'Declaracion', 'gPais20Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(621, 'Declaracion', 'gPais21Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(622, 'Declaracion', 'gPais22Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(623, 'Declaracion', 'gPais23Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(624, 'Declaracion', 'gPais24Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(625, 'Declaracion', 'gPais25Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(626, 'Declaracion', 'gPais26Rev', 'OPERACIONES_INTRA', 'TEXTO'),
(627, 'Declaracion', 'gPais27Rev', 'OPERACIONES_INTRA', 'TEXTO');
-- Barcode payload (host records R000..R00D of GeneradorCodigoBarras): fields from the printed objects;
-- the TABLA_PARTIDAS_* fields take the partida tables it builds
CREATE TABLE MI_FORMATO_PDF (SECCION TEXT, ORDEN INTEGER, NOMBRE TEXT, OBJETO TEXT, PROPIEDAD TEXT, LONGITUD INTEGER, TIPO_DATO TEXT, VAL_DEF TEXT);
INSERT INTO MI_FORMATO_PDF (SECCION, ORDEN, NOMBRE, OBJETO, PROPIEDAD, LONGITUD, TIPO_DATO, VAL_DEF) VALUES
('R000', 1, 'TIPO', NULL, NULL, 4, 'A', 'R000'),
('R000', 2, 'MODELO', 'Declaracion', 'modelo', 3, 'A', NULL),
('R000', 3, 'EJERCICIO', 'Declaracion', 'ejercicio', 4, 'N', NULL),
('R000', 4, 'NIF', 'Declarante', 'nif', 9, 'A', NULL),
('R000', 5, 'NOMBRE', 'Declarante', 'nom', 80, 'A', NULL),
('R000', 6, 'EPIGRAFE', 'Declaracion', 'actPpalCod', 7, 'A', NULL),
('R000', 7, 'FECHA_PRESENTACION', 'Otros', 'pdfFechaPresen', 8, 'A', NULL),
('R000', 8, 'FECHA_INICIO', 'Otros', 'pdfFechaIniAct', 8, 'A', NULL),
('R000', 9, 'FECHA_CESE', 'Otros', 'pdfCeseFecha', 8, 'A', NULL),
('R000', 10, 'TIPO_PRESENTACION', 'Otros', 'pdfTipoPres', 1, 'A', NULL),
('R000', 11, 'SELLO', 'Otros', 'sellohoja', 32, 'A', NULL),
('R001', 1, 'TIPO', NULL, NULL, 4, 'A', 'R001'),
('R001', 2, 'NIF', 'Declarante', 'nif', 9, 'A', NULL),
('R001', 3, 'TABLA_PARTIDAS_STR', NULL, NULL, 0, 'A', NULL),
('R002', 1, 'TIPO', NULL, NULL, 4, 'A', 'R002'),
('R002', 2, 'NIF', 'Declarante', 'nif', 9, 'A', NULL),
('R002', 3, 'TABLA_PARTIDAS_NUM', NULL, NULL, 0, 'A', NULL),
('R003', 1, 'TIPO', NULL, NULL, 4, 'A', 'R003'),
('R003', 2, 'NIF_PARTICIPE', 'Participe', 'nif', 9, 'A', NULL),
('R003', 3, 'NOMBRE', 'Participe', 'nom', 80, 'A', NULL),
('R003', 4, 'CUOTA_PARTICIPACION', 'Otros', 'pdfParticipeCuotaPart', 5, 'N', NULL),
('R003', 5, 'CUOTA_ATRIBUCION', 'Otros', 'pdfParticipeCuotaAtrb', 5, 'N', NULL),
('R003', 6, 'ENTIDAD', 'Otros', 'pdfDatosParticipe', 1, 'A', NULL),
('R004', 1, 'TIPO', NULL, NULL, 4, 'A', 'R004'),
('R004', 2, 'NIF_SOCIO', 'Socio', 'nif', 9, 'A', NULL),
('R004', 3, 'NOMBRE', 'Socio', 'nom', 80, 'A', NULL),
('R004', 4, 'CUOTA_PARTICIPACION', 'Otros', 'pdfSocioCuotaPart', 5, 'N', NULL),
('R005', 1, 'TIPO', NULL, NULL, 4, 'A', 'R005'),
('R005', 2, 'NUM_ACTIVIDAD', 'Act', 'numActActual', 2, 'N', NULL),
('R005', 3, 'SECCION', 'Act', 'seccion', 1, 'A', NULL),
('R005', 4, 'EPIGRAFE', 'Act', 'epigPdf', 6, 'A', NULL),
('R005', 5, 'MUNICIPIO', 'Act', 'municipioPdf', 30, 'A', NULL),
('R005', 6, 'PROVINCIA', 'Act', 'provinciaPdf', 20, 'A', NULL),
('R005', 7, 'COD_POSTAL', 'Act', 'cp', 5, 'N', NULL),
('R005', 8, 'FECHA', 'Act', 'fechaPdf', 8, 'A', NULL),
('R006', 1, 'TIPO', NULL, NULL, 4, 'A', 'R006'),
('R006', 2, 'NIF_ENTIDAD', 'Entidad', 'entNif', 9, 'A', NULL),
('R006', 3, 'NOMBRE', 'Entidad', 'entNombre', 80, 'A', NULL),
('R006', 4, 'SECCION', 'Otros', 'pdfEntEpiSeccion', 1, 'A', NULL),
('R006', 5, 'EPIGRAFE', 'Otros', 'pdfEntEpiResto', 6, 'A', NULL),
('R007', 1, 'TIPO', NULL, NULL, 4, 'A', 'R007'),
('R007', 2, 'NIF', 'Declarante', 'nif', 9, 'A', NULL),
('R007', 3, 'TABLA_PARTIDAS_OPE', NULL, NULL, 0, 'A', NULL),
('R007', 4, 'TABLA_PARTIDAS_OPE2', NULL, NULL, 0, 'A', NULL),
('R009', 1, 'TIPO', NULL, NULL, 4, 'A', 'R009'),
('R009', 2, 'TIPO_PERSONA', 'Otros', 'tipoPer', 1, 'A', NULL),
('R009', 3, 'SIGLAS', 'Otros', 'siglas', 5, 'A', NULL),
('R009', 4, 'VIA', 'Otros', 'via', 50, 'A', NULL),
('R009', 5, 'MUNICIPIO', 'Otros', 'mun', 30, 'A', NULL),
('R009', 6, 'COD_POSTAL', 'Otros', 'cpo', 5, 'A', NULL),
('R009', 7, 'PAIS', 'Otros', 'pais', 30, 'A', NULL),
('R009', 8, 'TIPO_ENTIDAD', 'Otros', 'tipoEnt', 30, 'A', NULL),
('R00A', 1, 'TIPO', NULL, NULL, 4, 'A', 'R00A'),
('R00A', 2, 'EMAIL', 'Declarante', 'mail', 60, 'A', NULL),
('R00A', 3, 'DOMINIO', 'Declarante', 'dinet', 60, 'A', NULL),
('R00A', 4, 'NOMBRE_COMERCIAL', 'Declarante', 'nomCom', 40, 'A', NULL),
('R00A', 5, 'TIPO_OPERACION', 'Declaracion', 'tipoOp', 1, 'A', NULL),
('R00A', 6, 'TABLA_PARTIDAS_SEC', NULL, NULL, 0, 'A', NULL),
('R00A', 7, 'CNAE', NULL, NULL, 5, 'A', NULL),
('R00B', 1, 'TIPO', NULL, NULL, 4, 'A', 'R00B'),
('R00B', 2, 'HOJA', 'Act', 'hojaPdf', 1, 'A', NULL),
('R00B', 3, 'NUM_ACTIVIDAD', 'Act', 'numActiv', 2, 'A', NULL),
('R00B', 4, 'SECCION', 'Act', 'seccion', 1, 'A', NULL),
('R00B', 5, 'EPIGRAFE', 'Act', 'epigPdf', 6, 'A', NULL),
('R00B', 6, 'DESCRIPCION', 'Act', 'aeDes', 25, 'A', NULL),
('R00B', 7, 'FECHA', 'Act', 'fechaPdf', 10, 'A', NULL),
('R00B', 8, 'NUM_LOCAL', 'Act', 'numLocal', 2, 'A', NULL),
('R00B', 9, 'TIPO_AFECTO', 'Act', 'tipoAfecto', 1, 'A', NULL),
('R00B', 10, 'MUNICIPIO', 'Act', 'municipioPdf', 30, 'A', NULL),
('R00B', 11, 'PROVINCIA', 'Act', 'provinciaPdf', 20, 'A', NULL),
('R00B', 12, 'COD_POSTAL', 'Act', 'cp', 5, 'N', NULL),
('R00C', 1, 'TIPO', NULL, NULL, 4, 'A', 'R00C'),
('R00C', 2, 'NIF', 'SociedadExtcn', 'nif', 9, 'A', NULL),
('R00C', 3, 'NOMBRE', 'SociedadExtcn', 'nom', 80, 'A', NULL),
('R00D', 1, 'TIPO', NULL, NULL, 4, 'A', 'R00D'),
('R00D', 2, 'NIF', 'Titular', 'nif', 9, 'A', NULL),
('R00D', 3, 'NOMBRE', 'Titular', 'nom', 80, 'A', NULL),
('R00D', 4, 'FECHA', 'Titular', 'fechaPdf', 10, 'A', NULL),
('R00D', 5, 'SIN_CAMBIOS', 'Titular', 'titSinCambios', 1, 'A', NULL),
('R00D', 6, 'SIN_OBLIGACION', 'Titular', 'titSinObligacion', 1, 'A', NULL);
-- Internet filing XML (GestorXMLMI): the elements of its sections CABECERA, DECLAR and DATOS
CREATE TABLE MI_FORMATO_XML (SECCION TEXT, ORDEN INTEGER, NOMBRE TEXT, OBJETO TEXT, PROPIEDAD TEXT, VAL_DEF TEXT);
INSERT INTO MI_FORMATO_XML (SECCION, ORDEN, NOMBRE, OBJETO, PROPIEDAD, VAL_DEF) VALUES
('CABECERA', 1, 'VERSION', 'Internet', 'version', NULL),
('CABECERA', 2, 'ORIGEN', 'Internet', 'xmlOrigen', NULL),
('CABECERA', 3, 'SELLO', 'Internet', 'xmlSello', NULL),
('CABECERA', 4, 'IDIOMA', 'Internet', 'xmlIdioma', NULL),
('CABECERA', 5, 'FECHA_CREACION', 'Internet', 'fcreac', NULL),
('CABECERA', 6, 'HORA_CREACION', 'Internet', 'hcreac', NULL),
('CABECERA', 7, 'ENTORNO', 'Internet', 'entorno', NULL),
('CABECERA', 8, 'SISTEMA', 'Internet', 'so', NULL),
('CABECERA', 9, 'VERSION_PLATAFORMA', 'Internet', 'versionPlataforma', NULL),
('CABECERA', 10, 'ORIGEN_DECLARACION', 'Internet', 'origenDeclaracion', NULL),
('CABECERA', 11, 'FICHERO', 'Internet', 'netFichero', NULL),
('DECLAR', 1, 'MODELO', 'Internet', 'netModelo', NULL),
('DECLAR', 2, 'EJERCICIO', 'Internet', 'netEjercicio', NULL),
('DECLAR', 3, 'NIF', 'Internet', 'netNifDec', NULL),
('DECLAR', 4, 'NOMBRE', 'Internet', 'netNomDec', NULL),
('DECLAR', 5, 'VERSION_IMPRESO', 'Internet', 'verPreimpOrig', NULL),
('DATOS', 1, 'EPIGRAFE', 'Declaracion', 'actPpalCod', NULL),
('DATOS', 2, 'ACTIVIDAD', 'Declaracion', 'actPpalDes', NULL),
('DATOS', 3, 'FECHA_INICIO', 'Declaracion', 'iniFecha', NULL),
('DATOS', 4, 'FECHA_CESE', 'Declaracion', 'ceseFecha', NULL),
('DATOS', 5, 'DOMICILIO', 'Declarante', 'domi', NULL),
('DATOS', 6, 'MUNICIPIO', 'Declarante', 'mun', NULL),
('DATOS', 7, 'PROVINCIA', 'Declarante', 'pro', NULL),
('DATOS', 8, 'COD_POSTAL', 'Declarante', 'cpo', NULL),
('DATOS', 9, 'TELEFONO', 'Declarante', 'tel', NULL),
('DATOS', 10, 'EMAIL', 'Declarante', 'mail', NULL),
('DATOS', 11, 'NIF_REPRESENTANTE', 'Representante', 'nif', NULL),
('DATOS', 12, 'NOMBRE_REPRESENTANTE', 'Representante', 'nom', NULL);
-- Printed form (GestorPDFMI036): the model's title, where the copy label, barcode images (PREFIX01..08) and seal are,
-- and its pages, each showing the fields of one printed object (OBJETO = key of ModuloImpresionModelo's objetos)
CREATE TABLE MI_DEFIMP_MODELO (MODELO TEXT, COD_ORIGEN TEXT, PLANTILLA TEXT, TITULO TEXT, EJEMPLAR TEXT, CODIGOS_BARRAS TEXT, SELLO TEXT);
INSERT INTO MI_DEFIMP_MODELO (MODELO, COD_ORIGEN, PLANTILLA, TITULO, EJEMPLAR, CODIGOS_BARRAS, SELLO) VALUES
('036', 'P', 'YL036', 'Modelo 036. Declaración censal de empresarios, profesionales y retenedores', 'Otros.ejemplar', 'Otros.pdfBmp', 'Otros.sellohoja'),
('037', 'P', 'YL037', 'Modelo 037. Declaración censal simplificada', 'Otros.ejemplar', 'Otros.pdfBmp', 'Otros.sellohoja');
CREATE TABLE MI_DEFIMP_PAGINAS (MODELO TEXT, PAGINA INTEGER, COD_PAGINA TEXT, TITULO TEXT, OBJETO TEXT);
INSERT INTO MI_DEFIMP_PAGINAS (MODELO, PAGINA, COD_PAGINA, TITULO, OBJETO) VALUES
('036', 1, '3601', 'Identificación del declarante', 'Declarante'),
('036', 2, '3602', 'Datos de la declaración', 'Declaracion'),
('036', 3, '3603', 'Representante', 'Representante'),
('036', 4, '3604', 'Actividades y regímenes', 'AOP'),
('036', 5, '3605', 'Anexo 1. Socios, partícipes o miembros', 'SOCIO'),
('036', 6, '3606', 'Anexo 2. Partícipes de entidades en atribución de rentas', 'PARTICIPE'),
('036', 7, '3607', 'Anexo 3. Actividades y locales', 'ACT'),
('036', 8, '3608', 'Anexo 5. Entidades en atribución de rentas', 'ENTIDAD'),
('036', 9, '3609', 'Anexo 6. Sociedades extinguidas', 'SOCIEDAD_EXTCN'),
('036', 10, '3610', 'Anexo 7. Titulares reales', 'TITULAR'),
('036', 11, '3611', 'Observaciones', 'DECLARACION'),
('037', 1, '3701', 'Identificación del declarante', 'Declarante'),
('037', 2, '3702', 'Datos de la declaración', 'Declaracion'),
('037', 3, '3703', 'Actividad', 'Act');
