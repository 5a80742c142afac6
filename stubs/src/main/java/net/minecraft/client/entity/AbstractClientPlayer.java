// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.AbstractClientPlayer.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A player as the client sees it. No skin is downloaded here: each player wears the one set in his tab-list entry, else the default. */
public abstract class AbstractClientPlayer extends EntityPlayer {
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

	public AbstractClientPlayer(World worldIn, GameProfile playerProfile) {
		super(worldIn, playerProfile);
	}

	/** getLocationSkin: the SKIN texture of his tab-list entry, else the default skin. */
	public ResourceLocation func_110306_p() {
		NetHandlerPlayClient connection = Minecraft.func_71410_x().func_147114_u();
		NetworkPlayerInfo info = connection == null ? null : connection.func_175102_a(this.func_110124_au());
		ResourceLocation skin = info == null ? null : info.getSkin();
		return skin == null ? DEFAULT_SKIN : skin;
	}

	/** getSkinType: "default" or "slim", the default skin's. */
	public String func_175154_l() {
		return "default";
	}
}
