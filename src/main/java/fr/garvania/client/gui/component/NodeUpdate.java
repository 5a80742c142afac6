package fr.garvania.client.gui.component;

import java.util.function.Consumer;

/**
 * Represent a update instance for {@link fr.garvania.client.gui.component.button.GuiComponent} and
 * implementations.
 */
public interface NodeUpdate<T extends NodeUpdate<T>> {

	/**
	 * Get update consumer.
	 *
	 * @return the update consumer.
	 */
	Consumer<T> getUpdate();

}
