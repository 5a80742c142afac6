// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.CapabilityManager.
package net.minecraftforge.common.capabilities;

public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();
}
