// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.SimpleReloadableResourceManager.
package net.minecraft.client.resources;

public class SimpleReloadableResourceManager implements IResourceManager {
}
