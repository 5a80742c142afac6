/*
 * Sets out what a dressing-table recipe provides: matching against the crafting grid, its output
 * and crafting result, the job level it needs, the XP it grants, and which extra slots it uses.
 * The readable default methods forward to abstract methods with numbered names, so an
 * implementation supplies only those.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.recipes;

import fr.garvania.common.api.jobs.GarvaNiaJobs;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface ITableDeDressageRecipe {
    boolean func_77569_a(InventoryCrafting craftMatrix, World worldIn);
    default boolean matches(InventoryCrafting craftMatrix, World worldIn) { return func_77569_a(craftMatrix, worldIn); }
    int getRecipeSize();
    ItemStack func_77571_b();
    default ItemStack getRecipeOutput() { return func_77571_b(); }
    int getLevelRequired();
    int getXpReward();
    boolean usesSpecialSlot(int slotIndex);

    // Gestion de l'XP
    default int getBaseXpReward() {
        return getXpReward();
    }

    default int getXpBonus(int stationType) {
        // Par défaut, pas de bonus
        return 0;
    }

    /**
     * The total is the base reward plus the station bonus; with the default bonus of 0, a recipe
     * worth 5 XP gives 5 at any station type.
     */
    default int getTotalXpReward(int stationType) {
        return getBaseXpReward() + getXpBonus(stationType);
    }

    // Métier lié aux XP Jobs
    default GarvaNiaJobs getRequiredJob() {
        return GarvaNiaJobs.COOK; // Métier requis par défaut pour la table de dressage
    }

    ItemStack func_77572_b(InventoryCrafting craftMatrix);
    default ItemStack getCraftingResult(InventoryCrafting craftMatrix) { return func_77572_b(craftMatrix); }



}
