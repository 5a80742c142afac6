// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.CapabilityDispatcher.
package net.minecraftforge.common.capabilities;

public class CapabilityDispatcher implements ICapabilityProvider {
}
