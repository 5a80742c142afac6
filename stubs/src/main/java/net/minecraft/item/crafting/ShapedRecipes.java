// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.ShapedRecipes.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Only its reading of a recipe's item stack, which the mod's recipe factories use. */
public class ShapedRecipes {

	/** deserializeItem: "item", optional "data" and, if useCount, optional "count" */
	public static ItemStack func_192405_a(JsonObject json, boolean useCount) {
		String name = JsonUtils.func_151219_a(json, "item", "");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null) throw new JsonSyntaxException("Unknown item '" + name + "'");
		int count = useCount ? JsonUtils.func_151208_a(json, "count", 1) : 1;
		return new ItemStack(item, count, JsonUtils.func_151208_a(json, "data", 0));
	}
}
