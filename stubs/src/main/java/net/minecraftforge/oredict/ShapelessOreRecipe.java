// Stand-in for Forge's net.minecraftforge.oredict.ShapelessOreRecipe.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Ingredients in any slots: each non-empty slot takes exactly one ingredient, each ingredient one slot. */
public class ShapelessOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

	@Nonnull
	protected ItemStack output = ItemStack.field_190927_a;
	protected NonNullList<Ingredient> input = NonNullList.<Ingredient>func_191196_a();
	protected ResourceLocation group;
	protected boolean isSimple = true;

	public ShapelessOreRecipe(ResourceLocation group, NonNullList<Ingredient> input, @Nonnull ItemStack result) {
		this.group = group;
		this.output = result.func_77946_l();
		this.input = input;
		for (Ingredient i : input) {
			this.isSimple &= i.isSimple();
		}
	}

	@Override
	@Nonnull
	public ItemStack func_77571_b() {
		return this.output;
	}

	@Override
	@Nonnull
	public ItemStack func_77572_b(@Nonnull InventoryCrafting inv) {
		return this.output.func_77946_l();
	}

	@Override
	public boolean func_77569_a(@Nonnull InventoryCrafting inv, @Nonnull World world) {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (int i = 0; i < inv.func_70302_i_(); ++i) {
			ItemStack stack = inv.func_70301_a(i);
			if (!stack.func_190926_b()) {
				items.add(stack);
			}
		}
		if (items.size() != this.input.size()) return false;
		return assign(items, new boolean[this.input.size()], 0);
	}

	/** each stack from index on gets a distinct ingredient that accepts it */
	private boolean assign(List<ItemStack> items, boolean[] used, int index) {
		if (index == items.size()) return true;
		for (int j = 0; j < this.input.size(); ++j) {
			if (!used[j] && this.input.get(j).apply(items.get(index))) {
				used[j] = true;
				if (this.assign(items, used, index + 1)) return true;
				used[j] = false;
			}
		}
		return false;
	}

	@Override
	@Nonnull
	public NonNullList<Ingredient> func_192400_c() {
		return this.input;
	}

	/** "forge:ore_shapeless": group, ingredients, result */
	public static ShapelessOreRecipe factory(JsonContext context, com.google.gson.JsonObject json) {
		String group = JsonUtils.func_151219_a(json, "group", "");
		NonNullList<Ingredient> ings = NonNullList.<Ingredient>func_191196_a();
		for (JsonElement ele : JsonUtils.func_151214_t(json, "ingredients")) {
			ings.add(CraftingHelper.getIngredient(ele, context));
		}
		if (ings.isEmpty()) throw new JsonParseException("No ingredients for shapeless recipe");
		ItemStack itemstack = CraftingHelper.getItemStack(JsonUtils.func_152754_s(json, "result"), context);
		return new ShapelessOreRecipe(group.isEmpty() ? null : new ResourceLocation(group), ings, itemstack);
	}
}
