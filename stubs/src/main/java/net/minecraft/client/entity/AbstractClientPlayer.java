// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.AbstractClientPlayer.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A player as the client sees it: its tab-list entry gives its skin. */
public abstract class AbstractClientPlayer extends EntityPlayer {
	private static final ResourceLocation TEXTURE_STEVE = new ResourceLocation("textures/entity/steve.png");
	private NetworkPlayerInfo playerInfo;

	public AbstractClientPlayer(World worldIn, GameProfile playerProfile) {
		super(worldIn, playerProfile);
	}

	/** getPlayerInfo */
	protected NetworkPlayerInfo func_175155_b() {
		if (this.playerInfo == null) {
			NetHandlerPlayClient connection = Minecraft.func_71410_x().func_147114_u();
			if (connection != null) {
				this.playerInfo = connection.func_175102_a(this.func_110124_au());
			}
		}
		return this.playerInfo;
	}

	/** getLocationSkin: the loaded skin, else the default one. */
	public ResourceLocation func_110306_p() {
		NetworkPlayerInfo info = this.func_175155_b();
		ResourceLocation skin = info == null ? null : info.func_178837_g();
		return skin == null ? TEXTURE_STEVE : skin;
	}

	/** getSkinType */
	public String func_175154_l() {
		NetworkPlayerInfo info = this.func_175155_b();
		return info == null ? "default" : info.func_178851_f();
	}
}
