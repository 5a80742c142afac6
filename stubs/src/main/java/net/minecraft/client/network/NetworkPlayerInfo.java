// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetworkPlayerInfo.
package net.minecraft.client.network;

import com.google.common.collect.Maps;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** A player of the tab list: its loaded textures (none is downloaded here; the mod sets its own). */
public class NetworkPlayerInfo {
	/** playerTextures (read by the mod through reflection) */
	Map<MinecraftProfileTexture.Type, ResourceLocation> field_187107_a = Maps.newEnumMap(MinecraftProfileTexture.Type.class);

	/** The SKIN texture set for this player, or null. */
	public ResourceLocation getSkin() {
		// Null if unset, where Minecraft gives a default skin.
		return this.field_187107_a.get(MinecraftProfileTexture.Type.SKIN);
	}
}
