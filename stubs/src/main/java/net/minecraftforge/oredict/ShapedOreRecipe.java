// Stand-in for Forge's net.minecraftforge.oredict.ShapedOreRecipe.
package net.minecraftforge.oredict;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A pattern of ingredients (width x height, row by row): it matches anywhere in the grid, mirrored left-right too
 * if allowed, every other slot empty. */
public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

	@Nonnull
	protected ItemStack output;
	protected NonNullList<Ingredient> input;
	protected int width;
	protected int height;
	protected boolean mirrored;

	/**
	 * The group is ignored, so this stub keeps no group; Forge stores it and reports it from
	 * getGroup.
	 */
	public ShapedOreRecipe(ResourceLocation group, @Nonnull ItemStack result, CraftingHelper.ShapedPrimer primer) {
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
		for (int x = 0; x <= inv.getWidth() - this.width; x++) {
			for (int y = 0; y <= inv.getHeight() - this.height; ++y) {
				if (this.matchesAt(inv, x, y, false) || this.mirrored && this.matchesAt(inv, x, y, true)) return true;
			}
		}
		return false;
	}

	/** The pattern with its top left corner at (startX, startY), mirrored or not, against every slot of the grid. */
	private boolean matchesAt(InventoryCrafting inv, int startX, int startY, boolean mirror) {
		for (int x = 0; x < inv.getWidth(); x++) {
			for (int y = 0; y < inv.getHeight(); y++) {
				int px = x - startX;
				int py = y - startY;
				Ingredient wanted = Ingredient.field_193370_a;
				if (px >= 0 && py >= 0 && px < this.width && py < this.height) {
					wanted = this.input.get((mirror ? this.width - px - 1 : px) + py * this.width);
				}
				if (!wanted.apply(inv.func_70301_a(x + y * inv.getWidth()))) return false;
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
}
