// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.ICapabilityProvider.
package net.minecraftforge.common.capabilities;

public interface ICapabilityProvider {
}
