/*
 * Declares an empty class with no fields, constructors or methods.
 */
package fr.garvania.client.gui.component.button.scroll.xef;

public class GuiScrollArea {
}
