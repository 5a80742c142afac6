// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

/** Draws one kind of tile entity: no-op. */
public abstract class TileEntitySpecialRenderer<T extends TileEntity> {

	/** render */
	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
	}
}
