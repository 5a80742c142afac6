/*
 * Contract that recipes give the crafting station: a match test against a crafting inventory, a
 * job and level gate, a base XP value and a result. getXpMultiplier returns 1.0 for any station
 * type unless overridden.
 */
package fr.garvania.common.craft;

import fr.garvania.common.api.jobs.GarvaNiaJobs;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IGarvaNiaCraftingRecipe {
    boolean matches(IGarvaNiaCraftingInventory inventory, World world);
    int getLevelRequired();
    int getBaseXpReward();
    GarvaNiaJobs getRequiredJob();
    CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory);
    ItemStack getRecipeOutput();
    
    default float getXpMultiplier(int stationType) {
        return 1.0f;
    }
}
