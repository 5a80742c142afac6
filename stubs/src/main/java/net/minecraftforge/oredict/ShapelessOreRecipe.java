// Stand-in for Forge's net.minecraftforge.oredict.ShapelessOreRecipe.
package net.minecraftforge.oredict;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Ingredients in any slots: the mod's shapeless recipes do their own matching (func_77569_a). */
public abstract class ShapelessOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

	@Nonnull
	protected ItemStack output;
	protected NonNullList<Ingredient> input;

	/**
	 * The group is ignored, and the class is abstract with no matching of its own, unlike Forge's,
	 * which matches the ingredients itself.
	 */
	public ShapelessOreRecipe(ResourceLocation group, NonNullList<Ingredient> input, @Nonnull ItemStack result) {
		this.output = result.func_77946_l();
		this.input = input;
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
	@Nonnull
	public NonNullList<Ingredient> func_192400_c() {
		return this.input;
	}
}
