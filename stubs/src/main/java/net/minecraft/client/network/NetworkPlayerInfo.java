// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetworkPlayerInfo.
package net.minecraft.client.network;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** A player of the tab list: profile, skin type and loaded textures. */
public class NetworkPlayerInfo {
	private final GameProfile gameProfile;
	/** playerTextures (read by the mod through reflection) */
	Map<MinecraftProfileTexture.Type, ResourceLocation> field_187107_a = Maps.newEnumMap(MinecraftProfileTexture.Type.class);
	private String skinType;

	public NetworkPlayerInfo(GameProfile profile) {
		this.gameProfile = profile;
	}

	/** getSkinType: "default" unless the skin loaded says "slim". */
	public String func_178851_f() {
		return this.skinType == null ? "default" : this.skinType;
	}

	/** getLocationSkin: the loaded skin, or null. */
	public ResourceLocation func_178837_g() {
		return this.field_187107_a.get(MinecraftProfileTexture.Type.SKIN);
	}
}
