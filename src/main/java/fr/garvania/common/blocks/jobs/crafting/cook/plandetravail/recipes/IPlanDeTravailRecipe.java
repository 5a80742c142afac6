package fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.recipes;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;
import fr.garvania.common.craft.IGarvaNiaCraftingRecipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Interface specific to recipes for the Plan de Travail (Cook's Workbench)
 * Extends IGarvaNiaCraftingRecipe with specific requirements for the workstation
 */
public interface IPlanDeTravailRecipe extends IGarvaNiaCraftingRecipe {

    /**
     * Check if the recipe matches the given crafting inventory
     *
     * @param inv   The crafting inventory
     * @param world The world
     * @return True if the recipe matches
     */
    boolean func_77569_a(InventoryCrafting inv, World world);
    default boolean matches(InventoryCrafting inv, World world) { return func_77569_a(inv, world); }

    /**
     * Get the recipe size
     *
     * @return The recipe size (0 if not applicable)
     */
    int getRecipeSize();

    /**
     * Get the level required for this recipe
     *
     * @return The required level
     */
    @Override
    int getLevelRequired();

    /**
     * Get the XP reward for crafting this recipe
     *
     * @return The XP reward
     */
    int getXpReward();

    /**
     * Get the required cook job for this recipe
     *
     * @return The required cook job
     */
    @Override
    default GarvaNiaJobs getRequiredJob() {
        return GarvaNiaJobs.COOK;
    }

    /**
     * Whether this recipe uses the special slot at the given index
     *
     * @param slotIndex The index of the special slot (0 or 1)
     * @return True if the slot is used
     */
    boolean usesSpecialSlot(int slotIndex);

    /**
     * Get the crafting result for this recipe
     *
     * @param inventory The crafting inventory
     * @return The crafting result
     */
    @Override
    CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory);

    /**
     * Get the output from this recipe
     *
     * @return The item stack that is the output of this recipe
     */
    ItemStack func_77571_b();
    @Override
    default ItemStack getRecipeOutput() { return func_77571_b(); }

    /**
     * Get the base XP reward for crafting this recipe
     *
     * @return The base XP reward
     */
    @Override
    default int getBaseXpReward() {
        return getXpReward();
    }
}
