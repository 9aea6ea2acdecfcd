/*
 * Placeholder object of list 02 of the printed form; it carries no values of its own.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Lst02Item
 *
*/
public class Lst02Item {
}
