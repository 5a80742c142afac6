package fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.recipes;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Interface pour les recettes de la Forge du Forgeron
 */
public interface IForgeRecipe {

    /**
     * Vérifie si les items dans la grille correspondent à la recette
     */
    boolean matches(InventoryCrafting craftMatrix, World world);

    /**
     * Retourne l'output du craft
     */
    ItemStack getCraftingResult(InventoryCrafting craftMatrix);

    /**
     * Retourne la taille de la grille (nombre de slots)
     */
    int getRecipeSize();

    /**
     * Retourne l'output de la recette
     */
    ItemStack getRecipeOutput();

    /**
     * Retourne le niveau forgeron requis
     */
    int getLevelRequired();

    /**
     * Retourne le montant d'XP à donner
     */
    int getXpReward();

    /**
     * Partie XP de base
     */
    int getBaseXpReward();

    /**
     * Bonus XP selon la station
     */
    int getXpBonus(int stationType);

    /**
     * Vérifie si un slot spécial est utilisé
     */
    boolean usesSpecialSlot(int slotIndex);
}
