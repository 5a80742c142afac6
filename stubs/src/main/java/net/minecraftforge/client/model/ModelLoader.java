// Stand-in for Forge's net.minecraftforge.client.model.ModelLoader.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** The item models the mod names: no model is loaded or drawn here, so none is kept. */
public class ModelLoader {

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
	}

	public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition) {
	}
}
