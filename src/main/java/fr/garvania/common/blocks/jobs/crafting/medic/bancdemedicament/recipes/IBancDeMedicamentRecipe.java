package fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.recipes;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Interface pour les recettes du banc de médicament
 */
public interface IBancDeMedicamentRecipe {
    /**
     * Vérifie si la recette correspond au contenu donné
     */
    default boolean matches(InventoryCrafting inv, World world) { return ((IRecipe) this).func_77569_a(inv, world); }

    /**
     * Obtient le niveau requis pour cette recette
     */
    int getLevelRequired();
    int getBaseXpReward();
    default int getXpBonus(int stationType) {
        // Bonus de 25% pour le type de station 2
        if (stationType == 2) {
            return (int)(getBaseXpReward() * 0.25f);
        }
        return 0;
    }

    int getXpReward();

    /**
     * Obtient le résultat de la recette
     */
    default ItemStack getCraftingResult(InventoryCrafting inv) { return ((IRecipe) this).func_77572_b(inv); }

    /**
     * Obtient la taille de la recette
     */
    int getRecipeSize();

    default ItemStack getRecipeOutput() { return ((IRecipe) this).func_77571_b(); }
    default boolean usesSpecialSlot(int slotIndex) {
        return false;
    }
}
