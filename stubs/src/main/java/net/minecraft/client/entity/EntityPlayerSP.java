// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

/** The client's own player. */
public class EntityPlayerSP extends AbstractClientPlayer {
	/** connection */
	public final NetHandlerPlayClient field_71174_a;
	/** movementInput */
	public MovementInput field_71158_b;
	/** mc */
	protected Minecraft field_71159_c;

	public EntityPlayerSP(Minecraft mcIn, World worldIn, GameProfile profile, NetHandlerPlayClient netHandler) {
		super(worldIn, profile);
		this.field_71174_a = netHandler;
		this.field_71159_c = mcIn;
		this.field_71158_b = new MovementInput();
	}
}
