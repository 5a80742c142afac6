package fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes;

import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Interface pour les recettes d'Atelier du Forgeron
 */
public interface IAtelierRecipe {
    
    /**
     * Retourne la taille de la grille (nombre de slots)
     */
    int getRecipeSize();
    
    /**
     * Retourne l'output de la recette
     */
    ItemStack func_77571_b();
    default ItemStack getRecipeOutput() { return func_77571_b(); }
    
    /**
     * Retourne le niveau forgeron requis
     */
    int getLevelRequired();
    
    /**
     * Retourne le montant d'XP à donner
     */
    int getXpReward();
    
    /**
     * Vérifie si un slot est considéré comme spécialisé
     */
    boolean usesSpecialSlot(int slot);

    /**
     * Partie XP de base
     */
    default int getBaseXpReward() {
        return this.getXpReward();
    }

    /**
     * Bonus XP selon la station.
     */
    default int getXpBonus(int stationType) {
        return 0;
    }

    /**
     * XP total final (base + bonus station).
     */
    default int getTotalXpReward(int stationType) {
        return this.getBaseXpReward() + this.getXpBonus(stationType);
    }

    /**
     * Vérifie si les items dans la grille correspondent à la recette
     */
    boolean func_77569_a(InventoryCrafting craftMatrix, World worldIn);
    default boolean matches(InventoryCrafting craftMatrix, World worldIn) { return func_77569_a(craftMatrix, worldIn); }
    
    /**
     * Calcule le résultat du craft depuis un inventaire GarvaNia
     */
    CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inv);
    
    /**
     * Retourne l'output du craft
     */
    ItemStack func_77572_b(InventoryCrafting matrix);
    default ItemStack getCraftingResult(InventoryCrafting matrix) { return func_77572_b(matrix); }
}
