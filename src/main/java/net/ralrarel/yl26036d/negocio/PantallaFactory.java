/*
 * Maps a screen object to the business-logic handler for that screen. getInstance tests the given
 * Pantalla in order against a fixed list of screen classes from the mod036, mod037 and comunes
 * packages. For the first match, it returns the object supplied by the matching handler class's
 * static getInstance method. Each handler is cast unchecked to IPantallaNegocio<T>, where T is
 * whatever the caller's assignment infers, so nothing at run time ties T to the handler. A null
 * screen, or one that matches none of the tests, yields null, and the factory keeps no state of
 * its own.
 */
package net.ralrarel.yl26036d.negocio;

import net.ralrarel.bila.n4li.entidades.Pantalla;
import net.ralrarel.yl26036d.negocio.interfaces.IPantallaNegocio;
import net.ralrarel.yl26036d.negocio.interfaces.impl.comunes.PantallaActividadRegimenNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaActividadRegimenIVAIRPFNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaAtribucionNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaCausasNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaCircunstanciasNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosActividadNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosCambioDomicilioNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDatosLocalesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDireccionDomicilioSocialNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaDomicilioEstadoResidenciaNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaExtincionSocNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaIVA1NegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaIVA2NegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaImpuestoRentaNoResidentesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaImpuestoSociedadesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaImpuestosEspecialesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaActividadesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaAtribucionRentasNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaExtincionSocNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaParticipesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaSociosNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaListaTitularNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaObservacionesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaOpcionPJNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaOperacionesIntracomunitariasNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaOtrosDatosCaracterGeneralNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaParticipesNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaRdmNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaRepresentanteNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaResumenNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaRetencionesIngresosCuentaNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaSociosNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaSolicitudNIFNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod036.PantallaTitularNegocioImp;
import net.ralrarel.yl26036d.negocio.interfaces.impl.mod037.PantallaResumen037NegocioImp;
import net.ralrarel.yl26036d.vista.comunes.pantallaActividadRegimen.PantallaActividadRegimen;
import net.ralrarel.yl26036d.vista.mod036.pantallaActividadRegimenIVAIRPF.PantallaActividadRegimenIVAIRPF;
import net.ralrarel.yl26036d.vista.mod036.pantallaAtribucion.PantallaAtribucion;
import net.ralrarel.yl26036d.vista.mod036.pantallaCausas.PantallaCausas;
import net.ralrarel.yl26036d.vista.mod036.pantallaCircunstancias.PantallaCircunstancias;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosActividad.PantallaDatosActividad;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosCambioDomicilio.PantallaDatosCambioDomicilio;
import net.ralrarel.yl26036d.vista.mod036.pantallaDatosLocales.PantallaDatosLocales;
import net.ralrarel.yl26036d.vista.mod036.pantallaDireccionDomicilioSocial.PantallaDireccionDomicilioSocial;
import net.ralrarel.yl26036d.vista.mod036.pantallaDomicilioEstadoResidencia.PantallaDomicilioEstadoResidencia;
import net.ralrarel.yl26036d.vista.mod036.pantallaExtincionSoc.PantallaExtincionSoc;
import net.ralrarel.yl26036d.vista.mod036.pantallaIVA1.PantallaIVA1;
import net.ralrarel.yl26036d.vista.mod036.pantallaIVA2.PantallaIVA2;
import net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoRentaNoResidentes.PantallaImpuestoRentaNoResidentes;
import net.ralrarel.yl26036d.vista.mod036.pantallaImpuestoSociedades.PantallaImpuestoSociedades;
import net.ralrarel.yl26036d.vista.mod036.pantallaImpuestosEspeciales.PantallaImpuestosEspeciales;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaActividades.PantallaListaActividades;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaAtribucionRentas.PantallaListaAtribucionRentas;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaExtincionSoc.PantallaListaExtincionSoc;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaParticipes.PantallaListaParticipes;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaSocios.PantallaListaSocios;
import net.ralrarel.yl26036d.vista.mod036.pantallaListaTitular.PantallaListaTitular;
import net.ralrarel.yl26036d.vista.mod036.pantallaObservaciones.PantallaObservaciones;
import net.ralrarel.yl26036d.vista.mod036.pantallaOpcionPJ.PantallaOpcionPJ;
import net.ralrarel.yl26036d.vista.mod036.pantallaOperacionesIntracom.PantallaOperacionesIntracom;
import net.ralrarel.yl26036d.vista.mod036.pantallaOtrosDatosCaracterGeneral.PantallaOtrosDatosCaracterGeneral;
import net.ralrarel.yl26036d.vista.mod036.pantallaParticipes.PantallaParticipes;
import net.ralrarel.yl26036d.vista.mod036.pantallaRdm.PantallaRdm;
import net.ralrarel.yl26036d.vista.mod036.pantallaRepresentante.PantallaRepresentante;
import net.ralrarel.yl26036d.vista.mod036.pantallaResumen.PantallaResumen;
import net.ralrarel.yl26036d.vista.mod036.pantallaRetencionesIngresosCuenta.PantallaRetencionesIngresosCuenta;
import net.ralrarel.yl26036d.vista.mod036.pantallaSocios.PantallaSocios;
import net.ralrarel.yl26036d.vista.mod036.pantallaSolicitudNif.PantallaSolicitudNif;
import net.ralrarel.yl26036d.vista.mod036.pantallaTitular.PantallaTitular;
import net.ralrarel.yl26036d.vista.mod037.pantallaResumen.PantallaResumen037;

public class PantallaFactory {

	/**
	 * Private constructor, so the class cannot be instantiated from outside and is used only
	 * through its static method.
	 */
	private PantallaFactory() {

	}

	/**
	 * Returns a handler chosen by the screen's runtime class, or null, so callers must check for
	 * null before using the result.
	 */
	public static <T> IPantallaNegocio<T> getInstance(Pantalla pantalla) {

		// Stays null when no branch matches, and that null is what reaches the final return for an
		// unknown screen type.
		IPantallaNegocio<T> pantallaNegocio = null;

		// A null screen returns at once with the same null as an unmatched type, so a caller
		// cannot tell the two cases apart from the result alone.
		if (pantalla == null) {
			return null;
		}

		// isInstance is true for the named class and for any subclass of it, and the chain stops
		// at the first true test. If one listed screen class extended another, the subclass test
		// would have to come first, or its screen would get the parent's handler.
		if (PantallaResumen.class.isInstance(pantalla)) {
			// At run time only the raw IPantallaNegocio type is checked, because T is erased; a
			// wrong T surfaces later as a ClassCastException where a T value is used.
			pantallaNegocio = (IPantallaNegocio<T>) PantallaResumenNegocioImp.getInstance();
		} else if (PantallaResumen037.class.isInstance(pantalla)) {
			// The mod037 summary screen has its own handler, separate from the mod036
			// PantallaResumen tested just above.
			pantallaNegocio = (IPantallaNegocio<T>) PantallaResumen037NegocioImp.getInstance();
		} else if (PantallaRdm.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaRdmNegocioImp.getInstance();
		} else if (PantallaDireccionDomicilioSocial.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaDireccionDomicilioSocialNegocioImp.getInstance();
		} else if (PantallaDomicilioEstadoResidencia.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaDomicilioEstadoResidenciaNegocioImp.getInstance();
		} else if (PantallaCausas.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaCausasNegocioImp.getInstance();
		} else if (PantallaListaActividades.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaListaActividadesNegocioImp.getInstance();
		} else if (PantallaCircunstancias.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaCircunstanciasNegocioImp.getInstance();
		} else if (PantallaOpcionPJ.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaOpcionPJNegocioImp.getInstance();
		} else if (PantallaDatosActividad.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaDatosActividadNegocioImp.getInstance();
		} else if (PantallaActividadRegimenIVAIRPF.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaActividadRegimenIVAIRPFNegocioImp.getInstance();
		} else if (PantallaDatosLocales.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaDatosLocalesNegocioImp.getInstance();
		} else if (PantallaActividadRegimen.class.isInstance(pantalla)) {
			// PantallaActividadRegimen comes from the comunes package and goes to the common
			// PantallaActividadRegimenNegocioImp, unlike the mod036-specific
			// PantallaActividadRegimenIVAIRPF tested just before it.
			pantallaNegocio = (IPantallaNegocio<T>) PantallaActividadRegimenNegocioImp.getInstance();
		} else if (PantallaOtrosDatosCaracterGeneral.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaOtrosDatosCaracterGeneralNegocioImp.getInstance();
		} else if (PantallaImpuestoSociedades.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaImpuestoSociedadesNegocioImp.getInstance();
		} else if (PantallaImpuestoRentaNoResidentes.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaImpuestoRentaNoResidentesNegocioImp.getInstance();
		} else if (PantallaRetencionesIngresosCuenta.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaRetencionesIngresosCuentaNegocioImp.getInstance();
		} else if (PantallaImpuestosEspeciales.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaImpuestosEspecialesNegocioImp.getInstance();
		} else if (PantallaObservaciones.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaObservacionesNegocioImp.getInstance();
		} else if (PantallaListaSocios.class.isInstance(pantalla)) {
			// List screens and their detail screens, such as PantallaListaSocios and
			// PantallaSocios, are separate classes with separate handlers, tested in
			// list-then-detail order; the same pattern repeats for participes, titular, atribucion
			// and extincion.
			pantallaNegocio = (IPantallaNegocio<T>) PantallaListaSociosNegocioImp.getInstance();
		} else if (PantallaSocios.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaSociosNegocioImp.getInstance();
		} else if (PantallaListaParticipes.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaListaParticipesNegocioImp.getInstance();
		} else if (PantallaParticipes.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaParticipesNegocioImp.getInstance();
		} else if (PantallaListaTitular.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaListaTitularNegocioImp.getInstance();
		} else if (PantallaTitular.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaTitularNegocioImp.getInstance();
		} else if (PantallaListaAtribucionRentas.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaListaAtribucionRentasNegocioImp.getInstance();
		} else if (PantallaAtribucion.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaAtribucionNegocioImp.getInstance();
		} else if (PantallaListaExtincionSoc.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaListaExtincionSocNegocioImp.getInstance();
		} else if (PantallaExtincionSoc.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaExtincionSocNegocioImp.getInstance();
		} else if (PantallaOperacionesIntracom.class.isInstance(pantalla)) {
			// The handler name differs from the screen name here: PantallaOperacionesIntracom maps
			// to PantallaOperacionesIntracomunitariasNegocioImp.
			pantallaNegocio = (IPantallaNegocio<T>) PantallaOperacionesIntracomunitariasNegocioImp.getInstance();
		} else if (PantallaIVA1.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaIVA1NegocioImp.getInstance();
		} else if (PantallaIVA2.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaIVA2NegocioImp.getInstance();
		} else if (PantallaDatosCambioDomicilio.class.isInstance(pantalla)) {
			pantallaNegocio = (IPantallaNegocio<T>) PantallaDatosCambioDomicilioNegocioImp.getInstance();
		} else if (PantallaSolicitudNif.class.isInstance(pantalla)) {
			// Capitalisation differs between the two names: the screen is PantallaSolicitudNif and
			// its handler is PantallaSolicitudNIFNegocioImp.
			pantallaNegocio = (IPantallaNegocio<T>) PantallaSolicitudNIFNegocioImp.getInstance();
		} else if (PantallaRepresentante.class.isInstance(pantalla)) {
			// Last test in the chain. A new screen type needs its own branch, placed before any
			// listed class it extends; without one, it falls through to null.
			pantallaNegocio = (IPantallaNegocio<T>) PantallaRepresentanteNegocioImp.getInstance();
		}
		// Returns the matched handler or null, since no default handler is supplied.
		return pantallaNegocio;
	}
}
