/*
 * Three alignment values, left, center and right, with no behavior of their own.
 */
package fr.garvania.client.gui.component;

public enum TextAlign {
    LEFT,
    CENTER,
    RIGHT;
}
