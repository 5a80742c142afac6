// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

/** Draws items that are drawn like a tile entity: no-op. */
public class TileEntityItemStackRenderer {

	/** renderByItem */
	public void func_179022_a(ItemStack itemStackIn) {
	}
}
