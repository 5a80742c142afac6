// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.NetworkRegistry.
package net.minecraftforge.fml.common.network;

public class NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();
}
