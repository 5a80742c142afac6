// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.AbstractClientPlayer.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A player as the client sees it. No skin is downloaded here, so each player wears the default one. */
public abstract class AbstractClientPlayer extends EntityPlayer {
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

	public AbstractClientPlayer(World worldIn, GameProfile playerProfile) {
		super(worldIn, playerProfile);
	}

	/** getLocationSkin */
	public ResourceLocation func_110306_p() {
		return DEFAULT_SKIN;
	}

	/** getSkinType: "default" or "slim", the default skin's. */
	public String func_175154_l() {
		return "default";
	}
}
