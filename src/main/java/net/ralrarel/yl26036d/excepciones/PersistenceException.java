/*
 * Exception type for persistence-layer errors; it only carries the message passed to the
 * constructor.
 */
package net.ralrarel.yl26036d.excepciones;

/**
 * Excepcion a lanzar en caso de error en nuestra capa de persistencia.
 */
public class PersistenceException extends Exception{

	private static final long serialVersionUID = 2629464378377836099L;

	public PersistenceException(String msg) {
		super(msg);
	}

}
