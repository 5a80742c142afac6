// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.Event.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	public enum Result {
		DENY, DEFAULT, ALLOW
	}
}
