/*
 * Lets a shapeless paillasse recipe act as an IBancDeMedicamentRecipe. matches gives each
 * ingredient, in list order, the first unclaimed non-empty slot among the first 36 that satisfies
 * it, and fails as soon as one ingredient finds none. It then rejects any non-empty grid slot left
 * unclaimed and any item in slots 36 and up. Medical tools are matched by Item identity alone.
 * Level, XP, result and size come from the wrapped recipe, with a quarter-XP bonus only at station
 * type 2.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.recipes;

import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.recipes.IBancDeMedicamentRecipe;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes.IPaillasseRecipe;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes.ShapelessPaillasseRecipe;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShapelessPaillasseToBancDeMedicamentAdapter implements IBancDeMedicamentRecipe {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    private final ShapelessPaillasseRecipe paillasseRecipe;
    private static final float XP_BONUS_MULTIPLIER = 0.25f;

    public ShapelessPaillasseToBancDeMedicamentAdapter(ShapelessPaillasseRecipe paillasseRecipe) {
        this.paillasseRecipe = paillasseRecipe;
        LOGGER.debug("Created shapeless adapter for recipe: {}", paillasseRecipe.func_77571_b().func_82833_r());
    }

    @Override
    public boolean matches(InventoryCrafting inv, World world) {
        // A copy of the ingredient list, so iterator.remove does not alter the recipe's own list.
        List<Ingredient> ingredients = new ArrayList<>(paillasseRecipe.func_192400_c());
        // Marks slots already claimed, so one stack can satisfy at most one ingredient.
        boolean[] used = new boolean[36]; // 6x6 grid
        
        // Try to match all ingredients
        Iterator<Ingredient> iterator = ingredients.iterator();
        while (iterator.hasNext()) {
            Ingredient ingredient = iterator.next();
            boolean found = false;
            
            // Look through available slots
            for (int i = 0; i < 36; i++) {
                if (!used[i]) {
                    ItemStack stackInSlot = inv.func_70301_a(i);
                    if (!stackInSlot.func_190926_b()) {
                        // Pour les outils médicaux, vérifier le type plutôt que l'ItemStack exact
                        if (isTool(stackInSlot.func_77973_b())) {
                            // An ingredient with no matching stacks can never claim a tool slot.
                            if (ingredient.func_193365_a().length > 0) {
                                boolean toolMatches = false;
                                for (ItemStack matchStack : ingredient.func_193365_a()) {
                                    if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                                        toolMatches = true;
                                        break;
                                    }
                                }
                                if (toolMatches) {
                                    used[i] = true;
                                    found = true;
                                    break;
                                }
                            }
                        } else if (ingredient.apply(stackInSlot)) {
                            used[i] = true;
                            found = true;
                            break;
                        }
                    }
                }
            }
            
            // A missing ingredient is logged at debug level and ends the match at once.
            if (!found) {
                LOGGER.debug("Recipe {} does not match: missing ingredient", getRecipeOutput().func_82833_r());
                return false;
            }
            
            // Each ingredient is removed once it is found, so reaching the end of the loop leaves
            // the list empty.
            iterator.remove(); // Remove the found ingredient
        }

        // Check for unmatched items in 6x6 grid
        for (int i = 0; i < 36; i++) {
            if (!inv.func_70301_a(i).func_190926_b() && !used[i]) {
                return false; // Found an unmatched item
            }
        }
        
        // Vérifier que les slots spéciaux sont vides
        for (int i = 36; i < inv.func_70302_i_(); i++) {
            if (!inv.func_70301_a(i).func_190926_b()) return false;
        }

        // All ingredients found and no extra items
        boolean matches = ingredients.isEmpty();
        LOGGER.debug("Recipe match result for {}: {}", getRecipeOutput().func_82833_r(), matches);
        return matches;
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
        // The cast truncates: a base reward of 7 gives (int) 1.75 = 1, and any other station type
        // gives 0.
        return stationType == 2 ? (int)(getBaseXpReward() * XP_BONUS_MULTIPLIER) : 0;
    }

    @Override
    public ItemStack getCraftingResult(InventoryCrafting inv) {
        // Returns a copy of the recipe output for each craft.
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
     * Gives callers the wrapped shapeless paillasse recipe.
     */
    public IPaillasseRecipe getOriginalRecipe() {
        return paillasseRecipe;
    }
}
