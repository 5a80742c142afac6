/*
 * Lets a shaped paillasse recipe act as an IBancDeMedicamentRecipe. matches reads the first 36
 * inventory slots as a 6x6 grid and compares each slot with the ingredient at the same index in
 * the recipe's list. Indices beyond that list are compared with Ingredient.field_193370_a, and any
 * slot from 36 upward must be empty. Level, XP, output and size come from the wrapped recipe, and
 * getXpBonus adds a quarter of the base XP only for station type 2.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.recipes;

import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.recipes.IBancDeMedicamentRecipe;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes.IPaillasseRecipe;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes.ShapedPaillasseRecipe;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PaillasseToBancDeMedicamentAdapter implements IBancDeMedicamentRecipe {
    
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    private final ShapedPaillasseRecipe paillasseRecipe;
    /**
     * A quarter of the base XP, used only by getXpBonus.
     */
    private static final float XP_BONUS_MULTIPLIER = 0.25f; // 25% bonus for Bancs de médicament

    public PaillasseToBancDeMedicamentAdapter(ShapedPaillasseRecipe paillasseRecipe) {
        this.paillasseRecipe = paillasseRecipe;
        LOGGER.debug("Created adapter for recipe: {}", paillasseRecipe.func_77571_b().func_82833_r());
    }

    @Override
    public boolean matches(InventoryCrafting inv, World world) {
        NonNullList<Ingredient> inputs = paillasseRecipe.func_192400_c();
        
        // Parcourir la grille 6x6
        for (int y = 0; y < 6; y++) {
            for (int x = 0; x < 6; x++) {
                // Row-major index: y=1, x=2 gives 8, so the recipe's ingredient list must be laid
                // out six entries per row.
                int index = y * 6 + x;
                ItemStack stackInSlot = inv.func_70301_a(index);
                Ingredient target = index < inputs.size() ? inputs.get(index) : Ingredient.field_193370_a;
                
                if (!target.apply(stackInSlot)) {
                    // Vérifier si c'est un outil médical requis
                    if (!stackInSlot.func_190926_b() && isTool(stackInSlot.func_77973_b()) && target.func_193365_a().length > 0) {
                        boolean toolMatches = false;
                        for (ItemStack matchStack : target.func_193365_a()) {
                            if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                                toolMatches = true;
                                break;
                            }
                        }
                        if (!toolMatches) return false;
                    } else if (!target.apply(stackInSlot)) {
                        return false;
                    }
                }
            }
        }
        
        // Vérifier que les slots spéciaux sont vides
        for (int i = 36; i < inv.func_70302_i_(); i++) {
            if (!inv.func_70301_a(i).func_190926_b()) return false;
        }
        
        return true;
    }
    
    private boolean isTool(Item item) {
        return item instanceof MedicToolItem;
    }

    @Override
    public int getLevelRequired() {
        return paillasseRecipe.getLevelRequired();
    }

    @Override
    public int getBaseXpReward() {
        return paillasseRecipe.getXpReward();
    }

    @Override
    public int getXpReward() {
        return paillasseRecipe.getXpReward();
    }

    @Override
    public int getXpBonus(int stationType) {
        // Applique le bonus uniquement si c'est un Banc de médicament (ID 2)
        return stationType == 2 ? (int)(getBaseXpReward() * XP_BONUS_MULTIPLIER) : 0;
    }

    @Override
    public ItemStack getCraftingResult(InventoryCrafting inv) {
        // Returns a copy, so changes to the crafted stack do not reach the recipe's stored output.
        return paillasseRecipe.func_77571_b().func_77946_l();
    }

    @Override
    public int getRecipeSize() {
        return paillasseRecipe.getRecipeSize();
    }

    @Override
    public ItemStack getRecipeOutput() {
        return paillasseRecipe.func_77571_b();
    }

    @Override
    public boolean usesSpecialSlot(int slotIndex) {
        return false; // Pas de slots spéciaux dans une paillasse
    }

    /**
     * Gives callers the wrapped paillasse recipe.
     */
    public IPaillasseRecipe getOriginalRecipe() {
        return paillasseRecipe;
    }
}
