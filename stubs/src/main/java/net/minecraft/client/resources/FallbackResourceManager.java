// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.FallbackResourceManager.
package net.minecraft.client.resources;

public class FallbackResourceManager implements IResourceManager {
}
