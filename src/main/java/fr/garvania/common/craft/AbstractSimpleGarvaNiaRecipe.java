/*
 * Defines a one-ingredient recipe that reads only slot 0 of the crafting inventory. It crafts as
 * many times as that stack and the output's stack limit allow. It registers with ShapedOreRecipe
 * as a 1x1 pattern, while matches and getCraftingResult test slot 0 directly. Level, XP and job
 * are only stored and returned.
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

public abstract class AbstractSimpleGarvaNiaRecipe extends ShapedOreRecipe implements IGarvaNiaCraftingRecipe {
	
	    protected final ItemStack result;
	    protected final int levelRequired;
	    protected final int xpReward;
	    protected final GarvaNiaJobs requiredJob;
	    protected final Ingredient ingredient;
	    
	    public AbstractSimpleGarvaNiaRecipe(ResourceLocation group, ItemStack result, 
	            Ingredient ingredient, int levelRequired, int xpReward, GarvaNiaJobs requiredJob) {
				
				super(group, result, createPrimer(ingredient));
				
				this.result = result;
				this.ingredient = ingredient;
				this.levelRequired = levelRequired;
				this.xpReward = xpReward;
				this.requiredJob = requiredJob;
    }
    
    	/**
    	 * A 1x1 non-mirrored pattern holding the single ingredient.
    	 */
    	private static CraftingHelper.ShapedPrimer createPrimer(Ingredient ingredient) {
        		CraftingHelper.ShapedPrimer primer = new CraftingHelper.ShapedPrimer();
		        primer.width = 1;
		        primer.height = 1;
		        primer.mirrored = false;
		        primer.input = NonNullList.func_191197_a(1, ingredient);
		        return primer;
    }
    
    @Override
    public boolean matches(IGarvaNiaCraftingInventory inventory, World world) {
        ItemStack input = inventory.func_70301_a(0);
        
        // Only slot 0 decides the match and other slots are ignored. An empty stack fails before
        // the ingredient is tested.
        return !input.func_190926_b() && ingredient.apply(input);
    }

    @Override
    public CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory) {
        ItemStack input = inventory.func_70301_a(0);
        
        // Repeats the match test, so a slot that no longer fits yields an empty result with zero
        // crafts and no consumption.
        if (input.func_190926_b() || !ingredient.apply(input)) {
            return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
        }
        
        // Craft as many times as the input allows without exceeding the result's max stack size
        int multiplier = Math.min(input.func_190916_E(), result.func_77976_d() / result.func_190916_E());
        
        // Integer division rounds down: an input of 40, a result count of 5 and a stack limit of
        // 64 give min(40, 12) = 12 crafts and an output of 60.
        ItemStack craftedResult = result.func_77946_l();
        craftedResult.func_190920_e(craftedResult.func_190916_E() * multiplier);
        
        List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();
        // Slot 0 loses one item per craft.
        consumedItems.add(new CraftingResult.ItemPosition(0, multiplier));
        
        return new CraftingResult(craftedResult, multiplier, consumedItems);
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
