// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ItemOverrideList.
package net.minecraft.client.renderer.block.model;

/** The model overrides of an item (by item properties); the mod uses only the empty one. */
public class ItemOverrideList {
	/** NONE */
	public static final ItemOverrideList field_188022_a = new ItemOverrideList();
}
