// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.ShapedRecipes.
package net.minecraft.item.crafting;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A pattern of ingredients, anywhere in the grid, also mirrored left-right; other slots must be empty. */
public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IShapedRecipe {

	/** recipeWidth */
	public final int field_77576_b;
	/** recipeHeight */
	public final int field_77577_c;
	/** recipeItems */
	public final NonNullList<Ingredient> field_77574_d;
	/** recipeOutput */
	private final ItemStack field_77575_e;
	/** group */
	private final String field_194137_e;

	public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
		this.field_194137_e = group;
		this.field_77576_b = width;
		this.field_77577_c = height;
		this.field_77574_d = ingredients;
		this.field_77575_e = result;
	}

	@Override
	public ItemStack func_77571_b() {
		return this.field_77575_e;
	}

	@Override
	public NonNullList<Ingredient> func_192400_c() {
		return this.field_77574_d;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
		for (int i = 0; i <= inv.func_174922_i() - this.field_77576_b; ++i) {
			for (int j = 0; j <= inv.func_174923_h() - this.field_77577_c; ++j) {
				if (this.func_77573_a(inv, i, j, true) || this.func_77573_a(inv, i, j, false)) {
					return true;
				}
			}
		}
		return false;
	}

	/** checkMatch */
	private boolean func_77573_a(InventoryCrafting inv, int startX, int startY, boolean mirrored) {
		for (int x = 0; x < inv.func_174922_i(); ++x) {
			for (int y = 0; y < inv.func_174923_h(); ++y) {
				int subX = x - startX;
				int subY = y - startY;
				Ingredient ingredient = Ingredient.field_193370_a;
				if (subX >= 0 && subY >= 0 && subX < this.field_77576_b && subY < this.field_77577_c) {
					ingredient = mirrored ? this.field_77574_d.get(this.field_77576_b - subX - 1 + subY * this.field_77576_b)
							: this.field_77574_d.get(subX + subY * this.field_77576_b);
				}
				if (!ingredient.apply(inv.func_70301_a(x + y * inv.func_174922_i()))) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return this.func_77571_b().func_77946_l();
	}

	/** deserialize: a "minecraft:crafting_shaped" JSON recipe (items only) */
	public static ShapedRecipes func_193362_a(JsonObject json) {
		String group = JsonUtils.func_151219_a(json, "group", "");
		Map<Character, Ingredient> keys = new java.util.HashMap<Character, Ingredient>();
		for (Map.Entry<String, JsonElement> e : JsonUtils.func_152754_s(json, "key").entrySet()) {
			if (e.getKey().length() != 1) {
				throw new JsonSyntaxException("Invalid key entry: '" + e.getKey() + "' is an invalid symbol (must be 1 character only).");
			}
			if (" ".equals(e.getKey())) {
				throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
			}
			keys.put(e.getKey().charAt(0), func_193361_a(e.getValue()));
		}
		keys.put(' ', Ingredient.field_193370_a);
		JsonArray pattern = JsonUtils.func_151214_t(json, "pattern");
		if (pattern.size() == 0) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
		String[] rows = new String[pattern.size()];
		for (int i = 0; i < rows.length; ++i) {
			rows[i] = JsonUtils.func_151206_a(pattern.get(i), "pattern[" + i + "]");
			if (i > 0 && rows[0].length() != rows[i].length()) {
				throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
			}
		}
		int width = rows[0].length();
		int height = rows.length;
		NonNullList<Ingredient> ingredients = NonNullList.<Ingredient>func_191197_a(width * height, Ingredient.field_193370_a);
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				Ingredient ingredient = keys.get(rows[y].charAt(x));
				if (ingredient == null) {
					throw new JsonSyntaxException("Pattern references symbol '" + rows[y].charAt(x) + "' but it's not defined in the key");
				}
				ingredients.set(x + y * width, ingredient);
			}
		}
		ItemStack result = func_192405_a(JsonUtils.func_152754_s(json, "result"), true);
		return new ShapedRecipes(group, width, height, ingredients, result);
	}

	/** deserializeIngredient: an object or an array of objects with "item" and optional "data" */
	public static Ingredient func_193361_a(JsonElement json) {
		if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
		if (json.isJsonObject()) {
			return Ingredient.func_193369_a(func_192405_a(json.getAsJsonObject(), false));
		}
		if (!json.isJsonArray()) throw new JsonSyntaxException("Expected item to be object or array of objects");
		JsonArray array = json.getAsJsonArray();
		if (array.size() == 0) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
		ItemStack[] stacks = new ItemStack[array.size()];
		for (int i = 0; i < array.size(); ++i) {
			stacks[i] = func_192405_a(JsonUtils.getJsonObject(array.get(i), "item"), false);
		}
		return Ingredient.func_193369_a(stacks);
	}

	/** deserializeItem: "item", optional "data" (required if the item has subtypes) and, if useCount, "count" */
	public static ItemStack func_192405_a(JsonObject json, boolean useCount) {
		String name = JsonUtils.getString(json, "item");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null) throw new JsonSyntaxException("Unknown item '" + name + "'");
		if (item.func_77614_k() && !json.has("data")) {
			throw new JsonParseException("Missing data for item '" + name + "'");
		}
		int data = JsonUtils.func_151208_a(json, "data", 0);
		int count = useCount ? JsonUtils.func_151208_a(json, "count", 1) : 1;
		return new ItemStack(item, count, data);
	}
}
