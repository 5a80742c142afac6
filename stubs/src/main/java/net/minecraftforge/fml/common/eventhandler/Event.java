// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.Event.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	public Event() {
	}

	public boolean isCancelable() {
		return getClass().isAnnotationPresent(Cancelable.class);
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) {
			throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
		}
		canceled = cancel;
	}
}
