// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ItemMeshDefinition.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;

public interface ItemMeshDefinition {

	/** getModelLocation */
	ModelResourceLocation getModelLocation(ItemStack stack);
}
