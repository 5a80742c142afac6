package fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.recipes;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Interface pour les recettes du banc de médicament
 */
public interface IBancDeMedicamentRecipe {
    /**
     * Vérifie si la recette correspond au contenu donné
     */
    boolean matches(InventoryCrafting inv, World world);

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
    ItemStack getCraftingResult(InventoryCrafting inv);

    /**
     * Obtient la taille de la recette
     */
    int getRecipeSize();

    ItemStack getRecipeOutput();
    default boolean usesSpecialSlot(int slotIndex) {
        return false;
    }
}
