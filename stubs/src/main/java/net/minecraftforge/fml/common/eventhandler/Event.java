// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.Event.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * Unlike Forge, no throw for non-cancelable events.
	 */
	public void setCanceled(boolean cancel) {
		canceled = cancel;
	}
}
