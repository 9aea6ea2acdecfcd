/*
 * Defines the contract every calculation follows: calcular is the only method an implementation
 * must write, and every other operation has a default that throws, so an implementation overrides
 * only the operations it supports.
 */
package net.ralrarel.yl26036d.calculo.interfaces;

import net.ralrarel.yl26036d.entidades.ActividadLugar;
import net.ralrarel.yl26036d.entidades.Circunstancia;
import net.ralrarel.yl26036d.entidades.DeclaracionModelo;
import net.ralrarel.yl26036d.excepciones.PersistenceException;

public interface ICalculo<T> {

	/**
	 * It returns nothing, so results are written back into the entity that was passed in.
	 */
	void calcular(T entidad);
	
	/**
	 * Callers should only invoke defaults that the chosen implementation overrides; otherwise they
	 * get a PersistenceException instead of a result. The Object return type lets an override
	 * narrow it, as CalculoCircunstancias does by returning String from calcularCaso.
	 */
	default Object calcularIVA2(T entidad) throws PersistenceException{
		throw new PersistenceException("Funcionalidad no implementada");
	}
	
	default Object calcularCaso(T entidad, Circunstancia circunstancia, String epigrafe) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	default Object traducirCaso(T entidad, String caso) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	default Object calcularLugar(T entidad, ActividadLugar actividadLugar, Circunstancia circunstancia, DeclaracionModelo declaracionModelo) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	/**
	 * From here on the methods take DeclaracionModelo directly instead of T and return an int, so
	 * they can be called whatever T the instance was obtained with.
	 */
	default int calcularObligPagoFrac(DeclaracionModelo entidad) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	default int calcularRNDirectaNormal(DeclaracionModelo entidad, String rdn) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	default int calcularRNDirectaSimplificada(DeclaracionModelo entidad, String rds) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	default int calcularCircunstancia(DeclaracionModelo entidad) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	default int calcularCirModAltaActividades(DeclaracionModelo entidad) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	default int calcularRNObligadoPagoFraccionado(DeclaracionModelo entidad) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
	default int calcularImpuestosEspecialesYOtros(DeclaracionModelo entidad) throws PersistenceException {
		throw new PersistenceException("Funcionalidad no implementada");
	};
	
}
