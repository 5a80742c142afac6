// Stand-in for Forge's net.minecraftforge.fml.client.registry.ClientRegistry.
package net.minecraftforge.fml.client.registry;

public class ClientRegistry {
}
