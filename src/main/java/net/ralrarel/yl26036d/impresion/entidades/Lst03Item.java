/*
 * Placeholder object of list 03 of the printed form; it carries no values of its own.
 */
package net.ralrarel.yl26036d.impresion.entidades;

/**
 * Clase Lst03Item
 *
*/
public class Lst03Item {
}
