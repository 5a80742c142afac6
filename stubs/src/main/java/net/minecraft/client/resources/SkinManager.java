// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.SkinManager.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import net.minecraft.util.ResourceLocation;

/** Player skins: nothing is downloaded on these machines, so no skin ever becomes available. */
public class SkinManager {

	/** loadProfileTextures */
	public void func_152790_a(GameProfile profile, SkinAvailableCallback skinAvailableCallback, boolean requireSecure) {
	}

	public interface SkinAvailableCallback {
		/** skinAvailable */
		void func_180521_a(MinecraftProfileTexture.Type typeIn, ResourceLocation location, MinecraftProfileTexture profileTexture);
	}
}
