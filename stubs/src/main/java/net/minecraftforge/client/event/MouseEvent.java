// Stand-in for Forge's net.minecraftforge.client.event.MouseEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** One mouse event: button (-1 none), whether it went down, wheel delta. */
@Cancelable
public class MouseEvent extends Event {
	private final int dwheel;
	private final int button;
	private final boolean buttonstate;

	/**
	 * Forge's also carries x, y, dx and dy; not here.
	 */
	public MouseEvent(int button, boolean buttonstate, int dwheel) {
		this.button = button;
		this.buttonstate = buttonstate;
		this.dwheel = dwheel;
	}

	public int getButton() {
		return this.button;
	}

	public boolean isButtonstate() {
		return this.buttonstate;
	}

	public int getDwheel() {
		return this.dwheel;
	}
}
