// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ContainerPlayer.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

/** The player's own screen, open whenever no other is; nothing of the mod goes through its slots, so it has none. */
public class ContainerPlayer extends Container {

	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}
}
