/*
 * The callback type for AClickableNode clicks; it receives the clicked component.
 */
package fr.garvania.client.gui.component;

import fr.garvania.client.gui.component.button.GuiComponent;

import java.util.function.Consumer;

public interface NodeCallback extends Consumer<GuiComponent> {
}
