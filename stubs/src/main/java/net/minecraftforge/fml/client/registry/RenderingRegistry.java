// Stand-in for Forge's net.minecraftforge.fml.client.registry.RenderingRegistry.
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
}
