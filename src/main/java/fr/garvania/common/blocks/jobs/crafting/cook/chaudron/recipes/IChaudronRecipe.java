package fr.garvania.common.blocks.jobs.crafting.cook.chaudron.recipes;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Interface pour les recettes du Chaudron (cuisinier) : des IRecipe du registre,
 * avec un niveau requis, une récompense d'XP et un temps de cuisson.
 */
public interface IChaudronRecipe {
    boolean func_77569_a(InventoryCrafting craftMatrix, World worldIn);
    default boolean matches(InventoryCrafting craftMatrix, World worldIn) { return func_77569_a(craftMatrix, worldIn); }

    ItemStack func_77572_b(InventoryCrafting craftMatrix);
    default ItemStack getCraftingResult(InventoryCrafting craftMatrix) { return func_77572_b(craftMatrix); }

    int getLevelRequired();
    int getXpReward();

    /**
     * Temps de cuisson en ticks
     */
    int getCookingTime();
}
