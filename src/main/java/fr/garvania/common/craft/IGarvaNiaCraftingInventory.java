/*
 * Describes a crafting inventory laid out as a width-by-height grid plus a separate output slot,
 * used by one optional player. canCraft gates recipes on that player's job, level and remaining
 * daily crafts. setOutput either fills an empty output slot or merges into a compatible stack.
 */
package fr.garvania.common.craft;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IGarvaNiaCraftingInventory extends IInventory {
	    
	    int getWidth();
	    int getHeight();
	    int getOutputSlot();
	    
	    @Nullable
	    EntityPlayer getUsingPlayer();
	    World func_145831_w();
	    default World getWorld() { return func_145831_w(); }
	    
	    default boolean canCraft(IGarvaNiaCraftingRecipe recipe) {
        // False when there is no player or no player data. Otherwise the job must equal the
        // recipe's job, the level must be at least the recipe's level, and at least one daily
        // craft must remain.
        if (getUsingPlayer() == null) return false;
        
        IGarvaNiaData mpData = GarvaNiaDataHelper.getPlayerData(getUsingPlayer());
        if (mpData == null) return false;
        
        return mpData.getJob() == recipe.getRequiredJob() &&
               mpData.getJobLevel() >= recipe.getLevelRequired() &&
               mpData.getDailyCraftLimit() > 0;
	    }
	    
	    /**
	     * Returns false and leaves the output unchanged unless the slot is empty or
	     * ItemStack.func_179545_c and func_77970_a both accept the pair. The merged size must also
	     * fit both func_70297_j_() and the stack's own limit, so 60 + 8 = 68 fails against 64.
	     */
	    default boolean setOutput(ItemStack stack) {
        ItemStack currentOutput = this.func_70301_a(getOutputSlot());
        
        if (currentOutput.func_190926_b()) {
            this.func_70299_a(getOutputSlot(), stack);
            return true;
        }
        
        if (ItemStack.func_179545_c(currentOutput, stack) && ItemStack.func_77970_a(currentOutput, stack)) {
            int newSize = currentOutput.func_190916_E() + stack.func_190916_E();
            if (newSize <= this.func_70297_j_() && newSize <= currentOutput.func_77976_d()) {
                currentOutput.func_190920_e(newSize);
                return true;
            }
        }
        
        return false;
    }
}
