// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.PlayerControllerMP.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/** The client's game-mode controller. The host makes none (Minecraft.field_71442_b stays null). */
public class PlayerControllerMP {

	/** attackEntity: no-op. */
	public void func_78764_a(EntityPlayer playerIn, Entity targetEntity) {
	}

	/** isInCreativeMode */
	public boolean func_78758_h() {
		return false;
	}
}
