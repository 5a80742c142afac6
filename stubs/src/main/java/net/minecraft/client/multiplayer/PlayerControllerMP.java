// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.PlayerControllerMP.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerControllerMP {
	private boolean creative;

	/** attackEntity: the player hits the target with the held item. */
	public void func_78764_a(EntityPlayer playerIn, Entity targetEntity) {
	}

	/** isInCreativeMode */
	public boolean func_78758_h() {
		return this.creative;
	}
}
