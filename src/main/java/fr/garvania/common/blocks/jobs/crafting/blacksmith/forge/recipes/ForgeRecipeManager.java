/*
 * Wraps every shaped and shapeless atelier recipe found in the crafting registry in forge adapters
 * and caches them in two static lists. Both getters run initializeAdapters first, so the scan
 * happens lazily and is retried on every call while no adapter exists yet. Once at least one
 * adapter is found the flag locks, and recipes registered later are not picked up. The getters
 * return the same list objects that hold the cache.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.recipes;

import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes.ShapedAtelierRecipe;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes.ShapelessAtelierRecipe;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.recipes.AtelierToForgeAdapter;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.recipes.ShapelessAtelierToForgeAdapter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * La Forge réutilise les recettes de l'Atelier à travers les adapters.
 */
public class ForgeRecipeManager {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    private static final List<AtelierToForgeAdapter> shapedAdaptedRecipes = new ArrayList<>();
    private static final List<ShapelessAtelierToForgeAdapter> shapelessAdaptedRecipes = new ArrayList<>();
    private static boolean initialized = false;

    /**
     * Adapte les recettes d'Atelier du registre (une seule fois, dès qu'il y en a).
     */
    public static void initializeAdapters() {
        if (initialized) return;

        // Recipes of any other type in the registry are skipped.
        for (IRecipe recipe : CraftingManager.field_193380_a) {
            if (recipe instanceof ShapedAtelierRecipe) {
                shapedAdaptedRecipes.add(new AtelierToForgeAdapter((ShapedAtelierRecipe) recipe));
            } else if (recipe instanceof ShapelessAtelierRecipe) {
                shapelessAdaptedRecipes.add(new ShapelessAtelierToForgeAdapter((ShapelessAtelierRecipe) recipe));
            }
        }

        // En preInit le registre est encore vide : on réessaiera au prochain appel
        initialized = !shapedAdaptedRecipes.isEmpty() || !shapelessAdaptedRecipes.isEmpty();
        // An empty scan leaves initialized false, so the log line appears only for the scan that
        // found recipes.
        if (initialized) {
            LOGGER.info("ForgeRecipeManager initialized with {} shaped and {} shapeless recipes",
                    shapedAdaptedRecipes.size(), shapelessAdaptedRecipes.size());
        }
    }

    public static List<AtelierToForgeAdapter> getShapedAdaptedRecipes() {
        initializeAdapters();
        return shapedAdaptedRecipes;
    }

    public static List<ShapelessAtelierToForgeAdapter> getShapelessAdaptedRecipes() {
        initializeAdapters();
        return shapelessAdaptedRecipes;
    }
}
