/*
 * Placeholder object of list 01 of the printed form; it carries no values of its own.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Lst01Item
 *
*/
public class Lst01Item {
}
