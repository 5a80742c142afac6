/*
 * Builds one static, shared list of IBancDeMedicamentRecipe by scanning
 * CraftingManager.field_193380_a once: shaped and shapeless paillasse recipes are wrapped in
 * adapters, and recipes that already implement IBancDeMedicamentRecipe are added as they are.
 * getAllRecipes and registerRecipe both run initialize first, so the scanned recipes always come
 * before any recipe registered later.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.recipes;

import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes.ShapedPaillasseRecipe;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes.ShapelessPaillasseRecipe;
import fr.garvania.common.blocks.jobs.crafting.medic.recipes.PaillasseToBancDeMedicamentAdapter;
import fr.garvania.common.blocks.jobs.crafting.medic.recipes.ShapelessPaillasseToBancDeMedicamentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BancDeMedicamentRecipeManager {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    /**
     * getAllRecipes hands out this list itself, so changes a caller makes to it reach every later
     * lookup.
     */
    private static final List<IBancDeMedicamentRecipe> adaptedRecipes = new ArrayList<>();
    private static boolean initialized = false;

    public static void initialize() {
        // Without this guard a second call would scan again and add every adapted recipe a second
        // time.
        if (initialized) return;

        LOGGER.debug("Initializing BancDeMedicamentRecipeManager...");

        for (IRecipe recipe : CraftingManager.field_193380_a) {
            // The paillasse checks come first, so a paillasse recipe that also implements
            // IBancDeMedicamentRecipe is wrapped in an adapter, not added directly.
            if (recipe instanceof ShapedPaillasseRecipe) {
                PaillasseToBancDeMedicamentAdapter adapter = new PaillasseToBancDeMedicamentAdapter((ShapedPaillasseRecipe) recipe);
                adaptedRecipes.add(adapter);
                LOGGER.debug("Adapted ShapedPaillasseRecipe: {}",
                        recipe.func_77571_b().func_82833_r());
            } else if (recipe instanceof ShapelessPaillasseRecipe) {
                ShapelessPaillasseToBancDeMedicamentAdapter adapter = new ShapelessPaillasseToBancDeMedicamentAdapter((ShapelessPaillasseRecipe) recipe);
                adaptedRecipes.add(adapter);
                LOGGER.debug("Adapted ShapelessPaillasseRecipe: {}",
                        recipe.func_77571_b().func_82833_r());
            } else if (recipe instanceof IBancDeMedicamentRecipe) {
                adaptedRecipes.add((IBancDeMedicamentRecipe) recipe);
                LOGGER.debug("Added existing IBancDeMedicamentRecipe: {}",
                        recipe.func_77571_b().func_82833_r());
            }
        }

        // The flag is set only after the loop ends, and it is never cleared.
        initialized = true;
        LOGGER.info("BancDeMedicamentRecipeManager initialized with {} recipes", adaptedRecipes.size());
    }

    public static List<IBancDeMedicamentRecipe> getAllRecipes() {
        if (!initialized) {
            initialize();
        }
        return adaptedRecipes;
    }

    public static void registerRecipe(IBancDeMedicamentRecipe recipe) {
        if (!initialized) {
            initialize();
        }
        for (IBancDeMedicamentRecipe existing : adaptedRecipes) {
            // Outputs are compared with func_77969_a. At the first match the new recipe is dropped
            // with a warning, so only one recipe per output can be added this way.
            if (existing.getRecipeOutput().func_77969_a(recipe.getRecipeOutput())) {
                LOGGER.warn("Recipe already registered for output: {}",
                        recipe.getRecipeOutput().func_82833_r());
                return;
            }
        }
        adaptedRecipes.add(recipe);
        LOGGER.debug("Registered new BancDeMedicament recipe: {}",
                recipe.getRecipeOutput().func_82833_r());
    }
}
