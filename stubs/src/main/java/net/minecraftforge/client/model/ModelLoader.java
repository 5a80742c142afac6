// Stand-in for Forge's net.minecraftforge.client.model.ModelLoader.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** The item models the mod registers: by item and metadata, or by item through a mesh definition. */
public class ModelLoader {
	private static final Map<Item, Map<Integer, ModelResourceLocation>> customModels = new HashMap<Item, Map<Integer, ModelResourceLocation>>();
	private static final Map<Item, ItemMeshDefinition> customMeshDefinitions = new HashMap<Item, ItemMeshDefinition>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		Map<Integer, ModelResourceLocation> byMeta = customModels.get(item);
		if (byMeta == null) {
			byMeta = new HashMap<Integer, ModelResourceLocation>();
			customModels.put(item, byMeta);
		}
		byMeta.put(metadata, model);
	}

	public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition) {
		customMeshDefinitions.put(item, meshDefinition);
	}
}
