// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.Capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	public interface IStorage<T> {
	}
}
