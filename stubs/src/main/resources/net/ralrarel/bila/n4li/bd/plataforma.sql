-- Platform catalog database (plataforma.sqlite), stand-in: the platform's query definitions, its
-- lists (countries, provinces, municipalities, street types, declaration types, IAE epigraphs),
-- validation metadata and the declarant screen's metadata. Plain SQLite; ';' ends each statement.
-- The data of the entity ids lives in plataformaUsuario.sqlite (script plataformaUsuario.sql).

CREATE TABLE DEFINICION_CONSULTAS (ID_CONSULTA TEXT, TABLA TEXT, CLASE TEXT, PROPIEDAD TEXT, COLUMNA TEXT, GENERADA TEXT DEFAULT 'N');

-- DATOS_CABECERA: CabeceraDeclaracion <-> TBN4_CABECERA_DECLARACION
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'id', 'IDENTIFICADOR_CABECERA_DECL', 'S'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'idModelo', 'IDENTIFICADOR_MODELO_DECL', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'idEjercicio', 'EJERCICIO', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'idPeriodo', 'PERIODO', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'idTipoDeclaracion', 'ID_TIPO_DECLARACION', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'tipoDeclaracion', 'TIPO_DECLARACION', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'nifDeclarante', 'NIF_DECLARANTE', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'nombreDeclarante', 'NOMBRE_DECLARANTE', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'apellido1Declarante', 'APELLIDO1_DECLARANTE', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'apellido2Declarante', 'APELLIDO2_DECLARANTE', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'familia', 'FAMILIA', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'paquete', 'PAQUETE', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'categoria', 'CATEGORIA', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'complementaria', 'COMPLEMENTARIA', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'sustitutiva', 'SUSTITUTIVA', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'descripcion', 'DESCRIPCION', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'fecha', 'FECHA', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'hora', 'HORA', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'fechaInicioPeriodo', 'FECHA_INICIO_PERIODO', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'fechaFinPeriodo', 'FECHA_FIN_PERIODO', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'formaPago', 'FORMA_PAGO', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'marcaErronea', 'MARCA_ERRONEA', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'marcaImportada', 'MARCA_IMPORTADA', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'periodo', 'DESCRIPCION_PERIODO', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'tipoPresentacion', 'TIPO_PRESENTACION', 'N'),
('DATOS_CABECERA', 'TBN4_CABECERA_DECLARACION', 'net.ralrarel.bila.n4li.entidades.CabeceraDeclaracion', 'tipoResultado', 'TIPO_RESULTADO', 'N');

-- DATOS_SOLICITUD_NIF: SolicitudNif <-> TBN4_SOLICITUD_NIF
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.bila.n4li.entidades.SolicitudNif', 'id', 'IDENTIFICADOR_SOLICITUD', 'S'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.bila.n4li.entidades.SolicitudNif', 'ejercicio', 'EJERCICIO', 'N'),
('DATOS_SOLICITUD_NIF', 'TBN4_SOLICITUD_NIF', 'net.ralrarel.bila.n4li.entidades.SolicitudNif', 'apellidosNombre', 'APELLIDOS_NOMBRE', 'N');

-- DATOS_DECLARANTE: Declarante <-> TBN4_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_DECLARANTE', 'TBN4_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'nif', 'IDENTIFICACION_FISCAL_DCLTE', 'N'),
('DATOS_DECLARANTE', 'TBN4_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'nombre', 'NOMBRE', 'N'),
('DATOS_DECLARANTE', 'TBN4_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'apellido1', 'APELLIDO1', 'N'),
('DATOS_DECLARANTE', 'TBN4_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'apellido2', 'APELLIDO2', 'N'),
('DATOS_DECLARANTE', 'TBN4_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'nombreCompleto', 'NOMBRE_COMPLETO', 'N');

-- DATOS_DECLARANTE_036: DatosEspecificosDeclaracion036 <-> TBN4_DECLARANTE_DE_036
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'nifDeclarante', 'IDENTIFICACION_FISCAL_DCLTE', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'marcaUsoFamilia036', 'MARCA_USO_FAMILIA', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'nombreComercial', 'NOMBRE_COMERCIAL', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'residenteSi', 'RESIDENTE_SI', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'residenteNo', 'RESIDENTE_NO', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'asociacion', 'ASOCIACION', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'fundacion', 'FUNDACION', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'cajaAhorro', 'CAJA_AHORRO', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'otros', 'OTROS', 'N'),
('DATOS_DECLARANTE_036', 'TBN4_DECLARANTE_DE_036', 'net.ralrarel.bila.n4li.entidades.DatosEspecificosDeclaracion036', 'dominio', 'DOMINIO', 'N');

-- DATOS_DIRECCION_DECLARANTE: Declarante <-> TBN4_DIRECCION_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'nif', 'IDENTIFICACION_FISCAL_DCLTE', 'N');

-- DATOS_DIRECCION_DECLARANTE: Direccion <-> TBN4_DIRECCION_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'id', 'ID_DIRECCION', 'S'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'codProv', 'COD_PRO', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'codMuni', 'COD_MUN', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'descripcion', 'DESCRIPCION', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'siglasVia', 'SIGLAS', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'via', 'VIA', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'numero', 'NUMERO', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'letra', 'LETRA', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'escalera', 'ESCALERA', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'piso', 'PISO', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'mano', 'MANO', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'codPostal', 'CP', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'codPais', 'COD_PAIS', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'nombreProvincia', 'PRO', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'nombreMunicipio', 'MUN', 'N'),
('DATOS_DIRECCION_DECLARANTE', 'TBN4_DIRECCION_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Direccion', 'domicilioFiscal', 'DOMICILIO_FISCAL', 'N');

-- DATOS_ACTIVIDAD_DECLARANTE: Declarante <-> TBN4_ACTIVIDAD_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ACTIVIDAD_DECLARANTE', 'TBN4_ACTIVIDAD_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'nif', 'IDENTIFICACION_FISCAL_DCLTE', 'N');

-- DATOS_ACTIVIDAD_DECLARANTE: Actividad <-> TBN4_ACTIVIDAD_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ACTIVIDAD_DECLARANTE', 'TBN4_ACTIVIDAD_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Actividad', 'id', 'ID_ACTIVIDAD', 'S'),
('DATOS_ACTIVIDAD_DECLARANTE', 'TBN4_ACTIVIDAD_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Actividad', 'ejercicio', 'EJERCICIO', 'N'),
('DATOS_ACTIVIDAD_DECLARANTE', 'TBN4_ACTIVIDAD_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Actividad', 'epigrafe', 'EPIGRAFE', 'N'),
('DATOS_ACTIVIDAD_DECLARANTE', 'TBN4_ACTIVIDAD_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Actividad', 'denominacion', 'DENOMINACION', 'N'),
('DATOS_ACTIVIDAD_DECLARANTE', 'TBN4_ACTIVIDAD_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Actividad', 'denominacionC', 'DENOMINACION_C', 'N'),
('DATOS_ACTIVIDAD_DECLARANTE', 'TBN4_ACTIVIDAD_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Actividad', 'denominacionE', 'DENOMINACION_E', 'N'),
('DATOS_ACTIVIDAD_DECLARANTE', 'TBN4_ACTIVIDAD_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Actividad', 'actividadPrincipal', 'ACTIVIDAD_PRINCIPAL', 'N');

-- DATOS_TELEFONO_DECLARANTE: Declarante <-> TBN4_TELEFONO_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_TELEFONO_DECLARANTE', 'TBN4_TELEFONO_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'nif', 'IDENTIFICACION_FISCAL_DCLTE', 'N');

-- DATOS_TELEFONO_DECLARANTE: Telefono <-> TBN4_TELEFONO_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_TELEFONO_DECLARANTE', 'TBN4_TELEFONO_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Telefono', 'id', 'ID_TELEFONO', 'S'),
('DATOS_TELEFONO_DECLARANTE', 'TBN4_TELEFONO_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Telefono', 'textoTelefono', 'TELEFONO', 'N'),
('DATOS_TELEFONO_DECLARANTE', 'TBN4_TELEFONO_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Telefono', 'marcaDefecto', 'MARCA_DEFECTO', 'N');

-- DATOS_EMAIL_DECLARANTE: Declarante <-> TBN4_EMAIL_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_EMAIL_DECLARANTE', 'TBN4_EMAIL_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'nif', 'IDENTIFICACION_FISCAL_DCLTE', 'N');

-- DATOS_EMAIL_DECLARANTE: Email <-> TBN4_EMAIL_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_EMAIL_DECLARANTE', 'TBN4_EMAIL_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Email', 'id', 'ID_EMAIL', 'S'),
('DATOS_EMAIL_DECLARANTE', 'TBN4_EMAIL_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Email', 'textoEmail', 'EMAIL', 'N'),
('DATOS_EMAIL_DECLARANTE', 'TBN4_EMAIL_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Email', 'marcaDefecto', 'MARCA_DEFECTO', 'N');

-- DATOS_REPRESENTANTE_DECLARANTE: Declarante <-> TBN4_REPRESENTANTE_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Declarante', 'nif', 'IDENTIFICACION_FISCAL_DCLTE', 'N');

-- DATOS_REPRESENTANTE_DECLARANTE: Representante <-> TBN4_REPRESENTANTE_DECLARANTE
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'id', 'ID_REPRESENTANTE', 'S'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'nif', 'NIF_REPRESENTANTE', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'nombre', 'NOMBRE', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'apellido1', 'APELLIDO1', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'apellido2', 'APELLIDO2', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'nombreCompleto', 'NOMBRE_COMPLETO', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'cargo', 'CARGO', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'siglas', 'SIGLAS', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'via', 'VIA', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'numero', 'NUMERO', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'letra', 'LETRA', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'escalera', 'ESCALERA', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'piso', 'PISO', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'mano', 'MANO', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'codigoProvincia', 'COD_PRO', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'provincia', 'PRO', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'codigoMunicipio', 'COD_MUN', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'municipio', 'MUN', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'codigoPostal', 'CP', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'codNacionalidad', 'COD_NACIONALIDAD', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'nacionalidad', 'NACIONALIDAD', 'N'),
('DATOS_REPRESENTANTE_DECLARANTE', 'TBN4_REPRESENTANTE_DECLARANTE', 'net.ralrarel.bila.n4li.entidades.Representante', 'marcaDefecto', 'MARCA_DEFECTO', 'N');

-- DATOS_PAIS: ComboClave <-> LISTA_PAISES
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_PAIS', 'LISTA_PAISES', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'codigo', 'CODIGO', 'N'),
('DATOS_PAIS', 'LISTA_PAISES', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionC', 'DESCRIPCION_C', 'N'),
('DATOS_PAIS', 'LISTA_PAISES', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionE', 'DESCRIPCION_E', 'N');

-- DATOS_PROVINCIA: ComboClave <-> LISTA_PROVINCIAS
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_PROVINCIA', 'LISTA_PROVINCIAS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'codigo', 'CODIGO', 'N'),
('DATOS_PROVINCIA', 'LISTA_PROVINCIAS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionC', 'DESCRIPCION_C', 'N'),
('DATOS_PROVINCIA', 'LISTA_PROVINCIAS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionE', 'DESCRIPCION_E', 'N');

-- DATOS_MUNICIPIO: ComboClave <-> LISTA_MUNICIPIOS
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_MUNICIPIO', 'LISTA_MUNICIPIOS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'codigo', 'CODIGO', 'N'),
('DATOS_MUNICIPIO', 'LISTA_MUNICIPIOS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionC', 'DESCRIPCION_C', 'N'),
('DATOS_MUNICIPIO', 'LISTA_MUNICIPIOS', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionE', 'DESCRIPCION_E', 'N');

-- DATOS_SIGLAS_VIA: ComboClave <-> LISTA_SIGLAS_VIA
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_SIGLAS_VIA', 'LISTA_SIGLAS_VIA', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'codigo', 'CODIGO', 'N'),
('DATOS_SIGLAS_VIA', 'LISTA_SIGLAS_VIA', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionC', 'DESCRIPCION_C', 'N'),
('DATOS_SIGLAS_VIA', 'LISTA_SIGLAS_VIA', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionE', 'DESCRIPCION_E', 'N');

-- DATOS_TIPOS_DECLARACION: ComboClave <-> LISTA_TIPOS_DECLARACION
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_TIPOS_DECLARACION', 'LISTA_TIPOS_DECLARACION', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'codigo', 'CODIGO', 'N'),
('DATOS_TIPOS_DECLARACION', 'LISTA_TIPOS_DECLARACION', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionC', 'DESCRIPCION_C', 'N'),
('DATOS_TIPOS_DECLARACION', 'LISTA_TIPOS_DECLARACION', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionE', 'DESCRIPCION_E', 'N');

-- DATOS_ACTIVIDADES: ComboClave <-> VN4_LISTA_EPIGRAFES_036
INSERT INTO DEFINICION_CONSULTAS (ID_CONSULTA, TABLA, CLASE, PROPIEDAD, COLUMNA, GENERADA) VALUES
('DATOS_ACTIVIDADES', 'VN4_LISTA_EPIGRAFES_036', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'codigo', 'CODIGO', 'N'),
('DATOS_ACTIVIDADES', 'VN4_LISTA_EPIGRAFES_036', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionC', 'TXT_CAS', 'N'),
('DATOS_ACTIVIDADES', 'VN4_LISTA_EPIGRAFES_036', 'net.ralrarel.bila.n4li.javaFX.componentes.combo.ComboClave', 'descripcionE', 'TXT_EUS', 'N');

-- Countries (ISO 3166 alpha-2)
CREATE TABLE LISTA_PAISES (CODIGO TEXT PRIMARY KEY, DESCRIPCION_C TEXT, DESCRIPCION_E TEXT);
INSERT INTO LISTA_PAISES VALUES ('AD', 'Andorra', 'Andorra');
INSERT INTO LISTA_PAISES VALUES ('AR', 'Argentina', 'Argentina');
INSERT INTO LISTA_PAISES VALUES ('AT', 'Austria', 'Austria');
INSERT INTO LISTA_PAISES VALUES ('BE', 'Bélgica', 'Belgika');
INSERT INTO LISTA_PAISES VALUES ('BR', 'Brasil', 'Brasil');
INSERT INTO LISTA_PAISES VALUES ('CH', 'Suiza', 'Suitza');
INSERT INTO LISTA_PAISES VALUES ('CN', 'China', 'Txina');
INSERT INTO LISTA_PAISES VALUES ('CO', 'Colombia', 'Kolonbia');
INSERT INTO LISTA_PAISES VALUES ('DE', 'Alemania', 'Alemania');
INSERT INTO LISTA_PAISES VALUES ('DK', 'Dinamarca', 'Danimarka');
INSERT INTO LISTA_PAISES VALUES ('ES', 'España', 'Espainia');
INSERT INTO LISTA_PAISES VALUES ('FR', 'Francia', 'Frantzia');
INSERT INTO LISTA_PAISES VALUES ('GB', 'Reino Unido', 'Erresuma Batua');
INSERT INTO LISTA_PAISES VALUES ('IE', 'Irlanda', 'Irlanda');
INSERT INTO LISTA_PAISES VALUES ('IT', 'Italia', 'Italia');
INSERT INTO LISTA_PAISES VALUES ('MA', 'Marruecos', 'Maroko');
INSERT INTO LISTA_PAISES VALUES ('MX', 'México', 'Mexiko');
INSERT INTO LISTA_PAISES VALUES ('NL', 'Países Bajos', 'Herbehereak');
INSERT INTO LISTA_PAISES VALUES ('PL', 'Polonia', 'Polonia');
INSERT INTO LISTA_PAISES VALUES ('PT', 'Portugal', 'Portugal');
INSERT INTO LISTA_PAISES VALUES ('RO', 'Rumanía', 'Errumania');
INSERT INTO LISTA_PAISES VALUES ('SE', 'Suecia', 'Suedia');
INSERT INTO LISTA_PAISES VALUES ('US', 'Estados Unidos', 'Ameriketako Estatu Batuak');

-- Provinces (INE codes)
CREATE TABLE LISTA_PROVINCIAS (CODIGO INTEGER PRIMARY KEY, DESCRIPCION_C TEXT, DESCRIPCION_E TEXT);
INSERT INTO LISTA_PROVINCIAS VALUES (1, 'Araba/Álava', 'Araba');
INSERT INTO LISTA_PROVINCIAS VALUES (2, 'Albacete', 'Albacete');
INSERT INTO LISTA_PROVINCIAS VALUES (3, 'Alicante/Alacant', 'Alacant');
INSERT INTO LISTA_PROVINCIAS VALUES (4, 'Almería', 'Almería');
INSERT INTO LISTA_PROVINCIAS VALUES (5, 'Ávila', 'Ávila');
INSERT INTO LISTA_PROVINCIAS VALUES (6, 'Badajoz', 'Badajoz');
INSERT INTO LISTA_PROVINCIAS VALUES (7, 'Illes Balears', 'Balear Uharteak');
INSERT INTO LISTA_PROVINCIAS VALUES (8, 'Barcelona', 'Bartzelona');
INSERT INTO LISTA_PROVINCIAS VALUES (9, 'Burgos', 'Burgos');
INSERT INTO LISTA_PROVINCIAS VALUES (10, 'Cáceres', 'Cáceres');
INSERT INTO LISTA_PROVINCIAS VALUES (11, 'Cádiz', 'Cádiz');
INSERT INTO LISTA_PROVINCIAS VALUES (12, 'Castellón/Castelló', 'Castelló');
INSERT INTO LISTA_PROVINCIAS VALUES (13, 'Ciudad Real', 'Ciudad Real');
INSERT INTO LISTA_PROVINCIAS VALUES (14, 'Córdoba', 'Kordoba');
INSERT INTO LISTA_PROVINCIAS VALUES (15, 'A Coruña', 'A Coruña');
INSERT INTO LISTA_PROVINCIAS VALUES (16, 'Cuenca', 'Cuenca');
INSERT INTO LISTA_PROVINCIAS VALUES (17, 'Girona', 'Girona');
INSERT INTO LISTA_PROVINCIAS VALUES (18, 'Granada', 'Granada');
INSERT INTO LISTA_PROVINCIAS VALUES (19, 'Guadalajara', 'Guadalajara');
INSERT INTO LISTA_PROVINCIAS VALUES (20, 'Gipuzkoa', 'Gipuzkoa');
INSERT INTO LISTA_PROVINCIAS VALUES (21, 'Huelva', 'Huelva');
INSERT INTO LISTA_PROVINCIAS VALUES (22, 'Huesca', 'Huesca');
INSERT INTO LISTA_PROVINCIAS VALUES (23, 'Jaén', 'Jaén');
INSERT INTO LISTA_PROVINCIAS VALUES (24, 'León', 'León');
INSERT INTO LISTA_PROVINCIAS VALUES (25, 'Lleida', 'Lleida');
INSERT INTO LISTA_PROVINCIAS VALUES (26, 'La Rioja', 'Errioxa');
INSERT INTO LISTA_PROVINCIAS VALUES (27, 'Lugo', 'Lugo');
INSERT INTO LISTA_PROVINCIAS VALUES (28, 'Madrid', 'Madril');
INSERT INTO LISTA_PROVINCIAS VALUES (29, 'Málaga', 'Málaga');
INSERT INTO LISTA_PROVINCIAS VALUES (30, 'Murcia', 'Murtzia');
INSERT INTO LISTA_PROVINCIAS VALUES (31, 'Navarra', 'Nafarroa');
INSERT INTO LISTA_PROVINCIAS VALUES (32, 'Ourense', 'Ourense');
INSERT INTO LISTA_PROVINCIAS VALUES (33, 'Asturias', 'Asturias');
INSERT INTO LISTA_PROVINCIAS VALUES (34, 'Palencia', 'Palentzia');
INSERT INTO LISTA_PROVINCIAS VALUES (35, 'Las Palmas', 'Las Palmas');
INSERT INTO LISTA_PROVINCIAS VALUES (36, 'Pontevedra', 'Pontevedra');
INSERT INTO LISTA_PROVINCIAS VALUES (37, 'Salamanca', 'Salamanca');
INSERT INTO LISTA_PROVINCIAS VALUES (38, 'Santa Cruz de Tenerife', 'Santa Cruz de Tenerife');
INSERT INTO LISTA_PROVINCIAS VALUES (39, 'Cantabria', 'Kantabria');
INSERT INTO LISTA_PROVINCIAS VALUES (40, 'Segovia', 'Segovia');
INSERT INTO LISTA_PROVINCIAS VALUES (41, 'Sevilla', 'Sevilla');
INSERT INTO LISTA_PROVINCIAS VALUES (42, 'Soria', 'Soria');
INSERT INTO LISTA_PROVINCIAS VALUES (43, 'Tarragona', 'Tarragona');
INSERT INTO LISTA_PROVINCIAS VALUES (44, 'Teruel', 'Teruel');
INSERT INTO LISTA_PROVINCIAS VALUES (45, 'Toledo', 'Toledo');
INSERT INTO LISTA_PROVINCIAS VALUES (46, 'Valencia/València', 'Valentzia');
INSERT INTO LISTA_PROVINCIAS VALUES (47, 'Valladolid', 'Valladolid');
INSERT INTO LISTA_PROVINCIAS VALUES (48, 'Bizkaia', 'Bizkaia');
INSERT INTO LISTA_PROVINCIAS VALUES (49, 'Zamora', 'Zamora');
INSERT INTO LISTA_PROVINCIAS VALUES (50, 'Zaragoza', 'Zaragoza');
INSERT INTO LISTA_PROVINCIAS VALUES (51, 'Ceuta', 'Ceuta');
INSERT INTO LISTA_PROVINCIAS VALUES (52, 'Melilla', 'Melilla');

-- Municipalities (INE code within the province): a few of Bizkaia and of some other provinces, and every province's capital
CREATE TABLE LISTA_MUNICIPIOS (CODIGO_PROVINCIA INTEGER, CODIGO INTEGER, DESCRIPCION_C TEXT, DESCRIPCION_E TEXT, PRIMARY KEY (CODIGO_PROVINCIA, CODIGO));
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 13, 'Barakaldo', 'Barakaldo');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 15, 'Basauri', 'Basauri');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 20, 'Bilbao', 'Bilbo');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 27, 'Durango', 'Durango');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 36, 'Galdakao', 'Galdakao');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 44, 'Getxo', 'Getxo');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 46, 'Gernika-Lumo', 'Gernika-Lumo');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 54, 'Leioa', 'Leioa');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 78, 'Portugalete', 'Portugalete');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 82, 'Santurtzi', 'Santurtzi');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 84, 'Sestao', 'Sestao');
INSERT INTO LISTA_MUNICIPIOS VALUES (48, 902, 'Erandio', 'Erandio');
INSERT INTO LISTA_MUNICIPIOS VALUES (20, 30, 'Eibar', 'Eibar');
INSERT INTO LISTA_MUNICIPIOS VALUES (20, 45, 'Irun', 'Irun');
INSERT INTO LISTA_MUNICIPIOS VALUES (20, 69, 'Donostia/San Sebastián', 'Donostia');
INSERT INTO LISTA_MUNICIPIOS VALUES (1, 2, 'Amurrio', 'Amurrio');
INSERT INTO LISTA_MUNICIPIOS VALUES (1, 59, 'Vitoria-Gasteiz', 'Gasteiz');
INSERT INTO LISTA_MUNICIPIOS VALUES (28, 79, 'Madrid', 'Madril');
INSERT INTO LISTA_MUNICIPIOS VALUES (8, 19, 'Barcelona', 'Bartzelona');
INSERT INTO LISTA_MUNICIPIOS VALUES (31, 201, 'Pamplona/Iruña', 'Iruña');
INSERT INTO LISTA_MUNICIPIOS VALUES (39, 75, 'Santander', 'Santander');
INSERT INTO LISTA_MUNICIPIOS VALUES (2, 3, 'Albacete', 'Albacete');
INSERT INTO LISTA_MUNICIPIOS VALUES (3, 14, 'Alicante/Alacant', 'Alacant');
INSERT INTO LISTA_MUNICIPIOS VALUES (4, 13, 'Almería', 'Almería');
INSERT INTO LISTA_MUNICIPIOS VALUES (5, 19, 'Ávila', 'Ávila');
INSERT INTO LISTA_MUNICIPIOS VALUES (6, 15, 'Badajoz', 'Badajoz');
INSERT INTO LISTA_MUNICIPIOS VALUES (7, 40, 'Palma', 'Palma');
INSERT INTO LISTA_MUNICIPIOS VALUES (9, 59, 'Burgos', 'Burgos');
INSERT INTO LISTA_MUNICIPIOS VALUES (10, 37, 'Cáceres', 'Cáceres');
INSERT INTO LISTA_MUNICIPIOS VALUES (11, 12, 'Cádiz', 'Cádiz');
INSERT INTO LISTA_MUNICIPIOS VALUES (12, 40, 'Castellón de la Plana/Castelló de la Plana', 'Castelló de la Plana');
INSERT INTO LISTA_MUNICIPIOS VALUES (13, 34, 'Ciudad Real', 'Ciudad Real');
INSERT INTO LISTA_MUNICIPIOS VALUES (14, 21, 'Córdoba', 'Kordoba');
INSERT INTO LISTA_MUNICIPIOS VALUES (15, 30, 'A Coruña', 'A Coruña');
INSERT INTO LISTA_MUNICIPIOS VALUES (16, 78, 'Cuenca', 'Cuenca');
INSERT INTO LISTA_MUNICIPIOS VALUES (17, 79, 'Girona', 'Girona');
INSERT INTO LISTA_MUNICIPIOS VALUES (18, 87, 'Granada', 'Granada');
INSERT INTO LISTA_MUNICIPIOS VALUES (19, 130, 'Guadalajara', 'Guadalajara');
INSERT INTO LISTA_MUNICIPIOS VALUES (21, 41, 'Huelva', 'Huelva');
INSERT INTO LISTA_MUNICIPIOS VALUES (22, 125, 'Huesca', 'Huesca');
INSERT INTO LISTA_MUNICIPIOS VALUES (23, 50, 'Jaén', 'Jaén');
INSERT INTO LISTA_MUNICIPIOS VALUES (24, 89, 'León', 'León');
INSERT INTO LISTA_MUNICIPIOS VALUES (25, 120, 'Lleida', 'Lleida');
INSERT INTO LISTA_MUNICIPIOS VALUES (26, 89, 'Logroño', 'Logroño');
INSERT INTO LISTA_MUNICIPIOS VALUES (27, 28, 'Lugo', 'Lugo');
INSERT INTO LISTA_MUNICIPIOS VALUES (29, 67, 'Málaga', 'Málaga');
INSERT INTO LISTA_MUNICIPIOS VALUES (30, 30, 'Murcia', 'Murtzia');
INSERT INTO LISTA_MUNICIPIOS VALUES (32, 54, 'Ourense', 'Ourense');
INSERT INTO LISTA_MUNICIPIOS VALUES (33, 44, 'Oviedo', 'Oviedo');
INSERT INTO LISTA_MUNICIPIOS VALUES (34, 120, 'Palencia', 'Palentzia');
INSERT INTO LISTA_MUNICIPIOS VALUES (35, 16, 'Las Palmas de Gran Canaria', 'Las Palmas de Gran Canaria');
INSERT INTO LISTA_MUNICIPIOS VALUES (36, 38, 'Pontevedra', 'Pontevedra');
INSERT INTO LISTA_MUNICIPIOS VALUES (37, 274, 'Salamanca', 'Salamanca');
INSERT INTO LISTA_MUNICIPIOS VALUES (38, 38, 'Santa Cruz de Tenerife', 'Santa Cruz de Tenerife');
INSERT INTO LISTA_MUNICIPIOS VALUES (40, 194, 'Segovia', 'Segovia');
INSERT INTO LISTA_MUNICIPIOS VALUES (41, 91, 'Sevilla', 'Sevilla');
INSERT INTO LISTA_MUNICIPIOS VALUES (42, 173, 'Soria', 'Soria');
INSERT INTO LISTA_MUNICIPIOS VALUES (43, 148, 'Tarragona', 'Tarragona');
INSERT INTO LISTA_MUNICIPIOS VALUES (44, 216, 'Teruel', 'Teruel');
INSERT INTO LISTA_MUNICIPIOS VALUES (45, 168, 'Toledo', 'Toledo');
INSERT INTO LISTA_MUNICIPIOS VALUES (46, 250, 'València', 'Valentzia');
INSERT INTO LISTA_MUNICIPIOS VALUES (47, 186, 'Valladolid', 'Valladolid');
INSERT INTO LISTA_MUNICIPIOS VALUES (49, 275, 'Zamora', 'Zamora');
INSERT INTO LISTA_MUNICIPIOS VALUES (50, 297, 'Zaragoza', 'Zaragoza');
INSERT INTO LISTA_MUNICIPIOS VALUES (51, 1, 'Ceuta', 'Ceuta');
INSERT INTO LISTA_MUNICIPIOS VALUES (52, 1, 'Melilla', 'Melilla');

-- Street types
CREATE TABLE LISTA_SIGLAS_VIA (CODIGO TEXT PRIMARY KEY, DESCRIPCION_C TEXT, DESCRIPCION_E TEXT);
INSERT INTO LISTA_SIGLAS_VIA VALUES ('AV', 'Avenida', 'Etorbidea');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('BO', 'Barrio', 'Auzoa');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('CL', 'Calle', 'Kalea');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('CM', 'Camino', 'Bidea');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('CR', 'Carretera', 'Errepidea');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('GL', 'Glorieta', 'Biribilgunea');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('PG', 'Polígono', 'Poligonoa');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('PS', 'Paseo', 'Pasealekua');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('PZ', 'Plaza', 'Plaza');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('TR', 'Travesía', 'Zeharbidea');
INSERT INTO LISTA_SIGLAS_VIA VALUES ('UR', 'Urbanización', 'Urbanizazioa');

-- Declaration types (ConstantesLib.TIPO_DECLARACION_NORMAL = 1)
CREATE TABLE LISTA_TIPOS_DECLARACION (CODIGO INTEGER PRIMARY KEY, DESCRIPCION_C TEXT, DESCRIPCION_E TEXT);
INSERT INTO LISTA_TIPOS_DECLARACION VALUES (1, 'Normal', 'Arrunta');
INSERT INTO LISTA_TIPOS_DECLARACION VALUES (2, 'Complementaria', 'Osagarria');
INSERT INTO LISTA_TIPOS_DECLARACION VALUES (3, 'Sustitutiva', 'Ordezkoa');

-- IAE epigraphs of the 036 by year: CODIGO is the section digit followed by the epigraph digits;
-- the flags are 'S'/'N'. The same set for 2025, 2026 and 2027 (the declaration year and the years
-- around it that the calculations use). Includes the codes ConstantesModelo names (locales
-- exceptions, rentals and land, VAT exempt) and codes of section 4.
CREATE TABLE VN4_LISTA_EPIGRAFES_036 (EJERCICIO INTEGER, CODIGO TEXT, TXT_CAS TEXT, TXT_EUS TEXT, TXT_CAS_EXT TEXT, TXT_EUS_EXT TEXT,
	IVA_SIM TEXT, IVA_AGR TEXT, IVA_COM_MIN TEXT, EXENTO_IVA TEXT, REG_ANTIG TEXT, EXCLUIBLES_RE TEXT, ADMITE_LOCALES TEXT,
	AMBITO_ESTATAL TEXT, AMBITO_PROVINCIAL TEXT, AMBITO_MUNICIPAL TEXT, PF TEXT, PJ TEXT, ERAR TEXT, PRIMARY KEY (EJERCICIO, CODIGO));
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '150110', 'Construcción completa de edificios', 'Eraikin osoen eraikuntza', 'Construcción completa, reparación y conservación de edificaciones', 'Eraikinen eraikuntza osoa, konponketa eta zaintza', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '164100', 'Comercio menor frutas y verduras', 'Fruta eta barazkien txikizkako merkataritza', 'Comercio al por menor de frutas, verduras, hortalizas y tubérculos', 'Fruta, barazki, ortuari eta tuberkuluen txikizkako merkataritza', 'S', 'N', 'S', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '164651', 'Comercio menor (646.5.1)', 'Txikizkako merkataritza (646.5.1)', 'Comercio al por menor, epígrafe 646.5.1', 'Txikizkako merkataritza, 646.5.1 epigrafea', 'N', 'N', 'S', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '164751', 'Comercio menor (647.5.1)', 'Txikizkako merkataritza (647.5.1)', 'Comercio al por menor, epígrafe 647.5.1', 'Txikizkako merkataritza, 647.5.1 epigrafea', 'N', 'N', 'S', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '166411', 'Comercio menor (664.1.1)', 'Txikizkako merkataritza (664.1.1)', 'Comercio al por menor, epígrafe 664.1.1', 'Txikizkako merkataritza, 664.1.1 epigrafea', 'N', 'N', 'S', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '166491', 'Comercio menor (664.9.1)', 'Txikizkako merkataritza (664.9.1)', 'Comercio al por menor, epígrafe 664.9.1', 'Txikizkako merkataritza, 664.9.1 epigrafea', 'N', 'N', 'S', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '167310', 'Cafés y bares de categoría especial', 'Kategoria bereziko kafetegi eta tabernak', 'Cafés y bares de categoría especial', 'Kategoria bereziko kafetegi eta tabernak', 'S', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '167320', 'Otros cafés y bares', 'Beste kafetegi eta taberna batzuk', 'Otros cafés y bares', 'Beste kafetegi eta taberna batzuk', 'S', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '167710', 'Servicios de hostelería (677.1)', 'Ostalaritza-zerbitzuak (677.1)', 'Servicios prestados por establecimientos de hostelería, epígrafe 677.1', 'Ostalaritza-establezimenduen zerbitzuak, 677.1 epigrafea', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '169110', 'Reparación de electrodomésticos', 'Etxetresna elektrikoen konponketa', 'Reparación de artículos eléctricos para el hogar', 'Etxerako artikulu elektrikoen konponketa', 'S', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '172120', 'Transporte por autotaxis', 'Taxi bidezko garraioa', 'Transporte por autotaxis', 'Taxi bidezko garraioa', 'S', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'N', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '172140', 'Transporte sanitario', 'Osasun-garraioa', 'Transporte sanitario en ambulancias', 'Anbulantzia bidezko osasun-garraioa', 'N', 'N', 'N', 'S', 'N', 'N', 'N', 'N', 'S', 'N', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '1859002', 'Alquiler de terrenos', 'Lurren alokairua', 'Alquiler de terrenos y otros bienes inmuebles', 'Lurren eta beste ondasun higiezin batzuen alokairua', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '186110', 'Alquiler de viviendas', 'Etxebizitzen alokairua', 'Alquiler de viviendas', 'Etxebizitzen alokairua', 'N', 'N', 'N', 'S', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '186120', 'Alquiler de locales industriales', 'Industria-lokalen alokairua', 'Alquiler de locales industriales y otros alquileres', 'Industria-lokalen alokairua eta beste alokairu batzuk', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '186200', 'Alquiler de bienes rústicos', 'Landa-ondasunen alokairua', 'Alquiler de bienes inmuebles de naturaleza rústica', 'Landa-izaerako ondasun higiezinen alokairua', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '1969411', 'Máquinas recreativas (969.4.1.1)', 'Jolas-makinak (969.4.1.1)', 'Explotación de máquinas recreativas, epígrafe 969.4.1.1', 'Jolas-makinen ustiapena, 969.4.1.1 epigrafea', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'S', 'N', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '1969421', 'Máquinas recreativas (969.4.2.1)', 'Jolas-makinak (969.4.2.1)', 'Explotación de máquinas recreativas, epígrafe 969.4.2.1', 'Jolas-makinen ustiapena, 969.4.2.1 epigrafea', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'S', 'N', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '1969431', 'Máquinas recreativas (969.4.3.1)', 'Jolas-makinak (969.4.3.1)', 'Explotación de máquinas recreativas, epígrafe 969.4.3.1', 'Jolas-makinen ustiapena, 969.4.3.1 epigrafea', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'S', 'N', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '1969441', 'Máquinas recreativas (969.4.4.1)', 'Jolas-makinak (969.4.4.1)', 'Explotación de máquinas recreativas, epígrafe 969.4.4.1', 'Jolas-makinen ustiapena, 969.4.4.1 epigrafea', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'S', 'N', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '197321', 'Reproducción de documentos (973.2.1)', 'Agirien erreprodukzioa (973.2.1)', 'Servicios de reproducción de documentos, epígrafe 973.2.1', 'Agiriak erreproduzitzeko zerbitzuak, 973.2.1 epigrafea', 'S', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '273100', 'Abogados', 'Abokatuak', 'Abogados', 'Abokatuak', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'N', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '277600', 'Profesionales (776)', 'Profesionalak (776)', 'Actividad profesional, epígrafe 776 de la sección 2', 'Jarduera profesionala, 2. ataleko 776 epigrafea', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'N', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '283800', 'Profesionales sanitarios (838)', 'Osasun-profesionalak (838)', 'Actividad profesional sanitaria, epígrafe 838 de la sección 2', 'Osasun-jarduera profesionala, 2. ataleko 838 epigrafea', 'N', 'N', 'N', 'S', 'N', 'N', 'S', 'N', 'N', 'S', 'S', 'N', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '442000', 'Actividad agraria (442)', 'Nekazaritza-jarduera (442)', 'Actividad agraria, ganadera o forestal, epígrafe 442', 'Nekazaritza, abeltzaintza edo basogintza jarduera, 442 epigrafea', 'N', 'S', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'S', 'S');
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2026, '411000', 'Actividad agrícola (411)', 'Nekazaritza-jarduera (411)', 'Actividad agrícola, epígrafe 411', 'Nekazaritza-jarduera, 411 epigrafea', 'N', 'S', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'S', 'N');
INSERT INTO VN4_LISTA_EPIGRAFES_036 SELECT 2025, CODIGO, TXT_CAS, TXT_EUS, TXT_CAS_EXT, TXT_EUS_EXT, IVA_SIM, IVA_AGR, IVA_COM_MIN, EXENTO_IVA, REG_ANTIG, EXCLUIBLES_RE, ADMITE_LOCALES, AMBITO_ESTATAL, AMBITO_PROVINCIAL, AMBITO_MUNICIPAL, PF, PJ, ERAR FROM VN4_LISTA_EPIGRAFES_036 WHERE EJERCICIO = 2026;
INSERT INTO VN4_LISTA_EPIGRAFES_036 SELECT 2027, CODIGO, TXT_CAS, TXT_EUS, TXT_CAS_EXT, TXT_EUS_EXT, IVA_SIM, IVA_AGR, IVA_COM_MIN, EXENTO_IVA, REG_ANTIG, EXCLUIBLES_RE, ADMITE_LOCALES, AMBITO_ESTATAL, AMBITO_PROVINCIAL, AMBITO_MUNICIPAL, PF, PJ, ERAR FROM VN4_LISTA_EPIGRAFES_036 WHERE EJERCICIO = 2026;

-- Validation metadata read by the form engine (OBJETOS.ID_VALIDACION / TIPO_DATO point here)
CREATE TABLE METODOS_VALIDACION (ID_VALIDACION INTEGER PRIMARY KEY, CLASE_VALIDACION TEXT, METODO TEXT, ERROR_KEY TEXT);
INSERT INTO METODOS_VALIDACION VALUES (1, 'net.ralrarel.bila.n4li.utils.ValidacionesGenericas', 'validarNIF', 'error.incorrecto');
INSERT INTO METODOS_VALIDACION VALUES (2, 'net.ralrarel.bila.n4li.utils.ValidacionesGenericas', 'validarNIFoCIF', 'error.incorrecto');
CREATE TABLE TIPOS_PRIMITIVOS (TIPO_DATO TEXT PRIMARY KEY, PARTE_ENTERA INTEGER, PARTE_DECIMAL INTEGER);
INSERT INTO TIPOS_PRIMITIVOS VALUES ('ENTERO', 9, 0);
INSERT INTO TIPOS_PRIMITIVOS VALUES ('IMPORTE', 13, 2);
INSERT INTO TIPOS_PRIMITIVOS VALUES ('PORCENTAJE', 3, 2);
INSERT INTO TIPOS_PRIMITIVOS VALUES ('SUPERFICIE', 7, 0);

-- Screen metadata of the platform's own screens (PANTALLADECLARANTE), same shape as the model's
CREATE TABLE PANTALLAS (PANTALLA TEXT, OBJETO TEXT, PROPIEDAD TEXT, COMPONENTE TEXT, TIPO_COMPONENTE TEXT);
CREATE TABLE OBJETOS (OBJETO TEXT, PROPIEDAD TEXT, OBLIGATORIO TEXT, TIPO_DATO TEXT, ADMITE_NEGATIVO TEXT, NOMBRE_CAMPO_ERROR TEXT, ID_VALIDACION INTEGER);
CREATE TABLE OBJETO_PAQUETE (OBJETO TEXT, PAQUETE TEXT);

-- An artist epigraph (section 3), so each tab of the epigraph picker has its codes
INSERT INTO VN4_LISTA_EPIGRAFES_036 VALUES (2025, '303100', 'Maestros y compositores musicales', 'Musika-maisu eta -konpositoreak', 'Maestros, directores y compositores musicales', 'Musika-maisu, -zuzendari eta -konpositoreak', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'N', 'N', 'S', 'N', 'S'), (2026, '303100', 'Maestros y compositores musicales', 'Musika-maisu eta -konpositoreak', 'Maestros, directores y compositores musicales', 'Musika-maisu, -zuzendari eta -konpositoreak', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'N', 'N', 'S', 'N', 'S'), (2027, '303100', 'Maestros y compositores musicales', 'Musika-maisu eta -konpositoreak', 'Maestros, directores y compositores musicales', 'Musika-maisu, -zuzendari eta -konpositoreak', 'N', 'N', 'N', 'N', 'N', 'N', 'S', 'S', 'N', 'N', 'S', 'N', 'S');
