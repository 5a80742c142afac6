// Stand-in for Forge's net.minecraftforge.oredict.ShapedOreRecipe.
package net.minecraftforge.oredict;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A shaped recipe of ingredients: the pattern anywhere in the grid (mirrored too if allowed), other slots empty. */
public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IShapedRecipe {

	@Nonnull
	protected ItemStack output = ItemStack.field_190927_a;
	protected NonNullList<Ingredient> input = null;
	protected int width = 0;
	protected int height = 0;
	protected boolean mirrored = true;
	protected ResourceLocation group;

	public ShapedOreRecipe(ResourceLocation group, @Nonnull ItemStack result, CraftingHelper.ShapedPrimer primer) {
		this.group = group;
		this.output = result.func_77946_l();
		this.width = primer.width;
		this.height = primer.height;
		this.input = primer.input;
		this.mirrored = primer.mirrored;
	}

	@Override
	@Nonnull
	public ItemStack func_77572_b(@Nonnull InventoryCrafting inv) {
		return this.output.func_77946_l();
	}

	@Override
	@Nonnull
	public ItemStack func_77571_b() {
		return this.output;
	}

	@Override
	public boolean func_77569_a(@Nonnull InventoryCrafting inv, @Nonnull World world) {
		for (int x = 0; x <= inv.func_174922_i() - this.width; x++) {
			for (int y = 0; y <= inv.func_174923_h() - this.height; ++y) {
				if (this.checkMatch(inv, x, y, false)) return true;
				if (this.mirrored && this.checkMatch(inv, x, y, true)) return true;
			}
		}
		return false;
	}

	/** the pattern placed at (startX, startY), mirrored or not, against every slot of the grid */
	private boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror) {
		for (int x = 0; x < inv.func_174922_i(); x++) {
			for (int y = 0; y < inv.func_174923_h(); y++) {
				int subX = x - startX;
				int subY = y - startY;
				Ingredient target = Ingredient.field_193370_a;
				if (subX >= 0 && subY >= 0 && subX < this.width && subY < this.height) {
					target = mirror ? this.input.get(this.width - subX - 1 + subY * this.width) : this.input.get(subX + subY * this.width);
				}
				if (!target.apply(inv.func_70301_a(x + y * inv.func_174922_i()))) {
					return false;
				}
			}
		}
		return true;
	}

	public ShapedOreRecipe setMirrored(boolean mirror) {
		this.mirrored = mirror;
		return this;
	}

	@Override
	@Nonnull
	public NonNullList<Ingredient> func_192400_c() {
		return this.input;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	/** "forge:ore_shaped": group, key, pattern, mirrored, result */
	public static ShapedOreRecipe factory(JsonContext context, JsonObject json) {
		String group = JsonUtils.func_151219_a(json, "group", "");
		Map<Character, Ingredient> ingMap = Maps.newHashMap();
		for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "key").entrySet()) {
			if (entry.getKey().length() != 1) {
				throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
			}
			if (" ".equals(entry.getKey())) {
				throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
			}
			ingMap.put(entry.getKey().toCharArray()[0], CraftingHelper.getIngredient(entry.getValue(), context));
		}
		ingMap.put(' ', Ingredient.field_193370_a);

		JsonArray patternJ = JsonUtils.func_151214_t(json, "pattern");
		if (patternJ.size() == 0) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
		String[] pattern = new String[patternJ.size()];
		for (int x = 0; x < pattern.length; ++x) {
			String line = JsonUtils.func_151206_a(patternJ.get(x), "pattern[" + x + "]");
			if (x > 0 && pattern[0].length() != line.length()) {
				throw new JsonSyntaxException("Invalid pattern: each row must  be the same width");
			}
			pattern[x] = line;
		}

		CraftingHelper.ShapedPrimer primer = new CraftingHelper.ShapedPrimer();
		primer.width = pattern[0].length();
		primer.height = pattern.length;
		primer.mirrored = JsonUtils.getBoolean(json, "mirrored", true);
		primer.input = NonNullList.<Ingredient>func_191197_a(primer.width * primer.height, Ingredient.field_193370_a);

		Set<Character> keys = Sets.newHashSet(ingMap.keySet());
		keys.remove(' ');
		int x = 0;
		for (String line : pattern) {
			for (char chr : line.toCharArray()) {
				Ingredient ing = ingMap.get(chr);
				if (ing == null) {
					throw new JsonSyntaxException("Pattern references symbol '" + chr + "' but it's not defined in the key");
				}
				primer.input.set(x++, ing);
				keys.remove(chr);
			}
		}
		if (!keys.isEmpty()) {
			throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + keys);
		}

		ItemStack result = CraftingHelper.getItemStack(JsonUtils.func_152754_s(json, "result"), context);
		return new ShapedOreRecipe(group.isEmpty() ? null : new ResourceLocation(group), result, primer);
	}
}
