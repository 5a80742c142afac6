/*
 * Defines a base for shaped crafting recipes that also carry a job, a required level and an
 * experience reward, and that can craft several batches at once. The constructor builds a Forge
 * shaped primer from the pattern and passes it to the ore-recipe parent, while also keeping the
 * pattern fields for its own matching. matches checks the grid size and then walks the pattern.
 * getCraftingResult uses getMultiplier to pick a batch count and records which grid slots to
 * consume, and by how much.
 */
package fr.garvania.common.craft;

import fr.garvania.common.api.jobs.GarvaNiaJobs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.oredict.ShapedOreRecipe;

public abstract class AbstractShapedGarvaNiaRecipe extends ShapedOreRecipe implements IGarvaNiaCraftingRecipe {
	
	protected final ItemStack result;
    protected final int levelRequired;
    protected final int xpReward;
    protected final GarvaNiaJobs requiredJob;
    protected final NonNullList<Ingredient> ingredients;
    protected final int width;
    protected final int height;
    
    public AbstractShapedGarvaNiaRecipe(ResourceLocation group, ItemStack result, 
            NonNullList<Ingredient> ingredients, int width, int height, 
            int levelRequired, int xpReward, GarvaNiaJobs requiredJob) {
			
			super(group, result, createPrimer(ingredients, width, height));
			
			this.result = result;
			this.ingredients = ingredients;
			this.width = width;
			this.height = height;
			this.levelRequired = levelRequired;
			this.xpReward = xpReward;
			this.requiredJob = requiredJob;
			}

			/**
			 * Static because it runs inside the super call, before any instance field is set;
			 * mirrored is false, so the primer describes only the unflipped pattern.
			 */
			private static CraftingHelper.ShapedPrimer createPrimer(NonNullList<Ingredient> ingredients, int width, int height) {
			CraftingHelper.ShapedPrimer primer = new CraftingHelper.ShapedPrimer();
			primer.width = width;
			primer.height = height;
			primer.mirrored = false;
			primer.input = ingredients;
			return primer;
    }

    @Override
    public boolean matches(IGarvaNiaCraftingInventory inventory, World world) {
        // The pattern is always anchored at the grid's top-left corner, so a grid narrower or
        // shorter than the pattern can never hold it; this check also keeps the index walk in
        // checkMatch inside the grid.
        if (inventory.getWidth() < width || inventory.getHeight() < height) {
            return false;
        }
        
        return checkMatch(inventory);
    }

    protected boolean checkMatch(IGarvaNiaCraftingInventory inventory) {
        int minMultiplier = Integer.MAX_VALUE;
        
        for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Pattern cells use the pattern width as row stride while grid slots use the grid
				// width; for a 2x2 pattern in a 3-wide grid, cell x=1, y=1 is pattern index 3 but
				// slot 4.
				int patternIndex = y * width + x;
				int inventoryIndex = y * inventory.getWidth() + x;
				
				Ingredient ingredient = ingredients.get(patternIndex);
				ItemStack slotStack = inventory.func_70301_a(inventoryIndex);
				
				// Cells holding field_193370_a are skipped entirely, so whatever sits in that grid
				// slot does not affect the match.
				if (ingredient != Ingredient.field_193370_a) {
					if (!ingredient.apply(slotStack)) {
						return false;
					}
					
					if (slotStack.func_190926_b()) {
						return false;
					}
					
					int multiplier = slotStack.func_190916_E();
					minMultiplier = Math.min(minMultiplier, multiplier);
				}
			}
        }
        
        // A pattern made only of field_193370_a cells leaves minMultiplier at Integer.MAX_VALUE
        // and so never matches.
        return minMultiplier > 0 && minMultiplier != Integer.MAX_VALUE;
    }
    
    @Override
    public CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory) {
        // The batch count is capped by how many results fit in one stack: if func_77976_d gives 64
        // and the result's func_190916_E is 4, at most 16 batches are made, so 20 of each input
        // still yields 16.
        int multiplier = Math.min(getMultiplier(inventory), result.func_77976_d() / result.func_190916_E());
        
        // Zero comes from getMultiplier when a pattern cell fails, and the caller then gets an
        // empty result with nothing consumed.
        if (multiplier <= 0) {
            return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
        }
        
        List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int patternIndex = y * width + x;
                int inventoryIndex = y * inventory.getWidth() + x;
                
                Ingredient ingredient = ingredients.get(patternIndex);
                ItemStack slotStack = inventory.func_70301_a(inventoryIndex);
                
                if (ingredient != Ingredient.field_193370_a && ingredient.apply(slotStack)) {
                    // Each matched slot is charged multiplier items, one per batch, no matter how
                    // many it holds.
                    consumedItems.add(new CraftingResult.ItemPosition(inventoryIndex, multiplier));
                }
            }
        }
        
        ItemStack craftedResult = result.func_77946_l();
        // Scales the result count by the batch count, for example 4 per craft times 16 batches
        // gives 64.
        craftedResult.func_190920_e(craftedResult.func_190916_E() * multiplier);
        
        return new CraftingResult(craftedResult, multiplier, consumedItems);
    }

    // Number of crafts possible: the smallest stack size among the non-empty pattern slots
    protected int getMultiplier(IGarvaNiaCraftingInventory inventory) {
        int minMultiplier = Integer.MAX_VALUE;
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int patternIndex = y * width + x;
                int inventoryIndex = y * inventory.getWidth() + x;
                
                Ingredient ingredient = ingredients.get(patternIndex);
                ItemStack slotStack = inventory.func_70301_a(inventoryIndex);
                
                if (ingredient != Ingredient.field_193370_a) {
                    if (!ingredient.apply(slotStack) || slotStack.func_190926_b()) {
                        return 0;
                    }
                    minMultiplier = Math.min(minMultiplier, slotStack.func_190916_E());
                }
            }
        }
        
        // Zero means no craft, covering both a failed cell and a pattern with no cells other than
        // field_193370_a.
        return minMultiplier == Integer.MAX_VALUE ? 0 : minMultiplier;
    }
    
    @Override
    public int getLevelRequired() {
        return levelRequired;
    }
    
    @Override
    public int getBaseXpReward() {
        return xpReward;
    }
    
    @Override
    public GarvaNiaJobs getRequiredJob() {
        return requiredJob;
    }
    
    @Override
    public ItemStack func_77571_b() {
        return result.func_77946_l();
    }

    @Override
    public ItemStack getRecipeOutput() {
        return func_77571_b();
    }
}
