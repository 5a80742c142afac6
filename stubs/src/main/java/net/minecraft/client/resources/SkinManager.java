// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.SkinManager.
package net.minecraft.client.resources;

public class SkinManager {

	public interface SkinAvailableCallback {
	}
}
