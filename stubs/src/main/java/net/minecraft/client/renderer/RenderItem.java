// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.RenderItem.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/** Item drawing: no-op. */
public class RenderItem {

	/** renderItem */
	public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType cameraTransformType) {
	}
}
