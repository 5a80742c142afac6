/*
 * Defines a cook-job shaped recipe for the cauldron, together with a JSON factory that builds it.
 * The factory turns the key and pattern into a row-major ingredient list and reads the level, XP
 * and cooking time, each with a default. The recipe matches only a nine-slot crafting inventory,
 * leaves the pattern check to the parent class, and exposes the cooking time in ticks.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.chaudron.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.craft.AbstractShapedGarvaNiaRecipe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;

/**
 * Recette ordonnée du Chaudron : motif jusqu'à 3x3 sur la grille du chaudron
 * (slots 0-7 lus ligne par ligne, le neuvième n'a pas de case), retourné ou non.
 */
public class ShapedChaudronRecipe extends AbstractShapedGarvaNiaRecipe implements IChaudronRecipe {
    /**
     * Limits pattern rows and columns to this value, and its square is the only inventory size
     * that can match.
     */
    private static final int GRID_SIZE = 3;
    private final int cookingTime;

    public ShapedChaudronRecipe(ResourceLocation group, @Nonnull ItemStack result, NonNullList<Ingredient> ingredients,
                                int width, int height, int levelRequired, int xpReward, int cookingTime) {
        super(group, result, ingredients, width, height, levelRequired, xpReward, GarvaNiaJobs.COOK);
        // Turns on the parent's mirrored flag for every recipe of this type.
        this.setMirrored(true);
        this.cookingTime = cookingTime;
    }

    /**
     * Any inventory other than exactly 9 slots fails before the parent's pattern check runs.
     */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Seulement la grille 3x3 du chaudron
        return inv.func_70302_i_() == GRID_SIZE * GRID_SIZE && super.func_77569_a(inv, world);
    }

    /**
     * getLevelRequired is not overridden here, so the parent's version serves IChaudronRecipe.
     */
    @Override
    public int getXpReward() {
        return xpReward;
    }

    @Override
    public int getCookingTime() {
        return cookingTime;
    }

    public static class RecipeFactory implements IRecipeFactory {
        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            String group = JsonUtils.func_151219_a(json, "group", "");

            Map<Character, Ingredient> ingredientMap = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "key").entrySet()) {
                // Keys must be exactly one character and must not be a space, because the space is
                // reserved for empty cells.
                if (entry.getKey().length() != 1 || " ".equals(entry.getKey())) {
                    throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "'");
                }
                ingredientMap.put(entry.getKey().charAt(0), CraftingHelper.getIngredient(entry.getValue(), context));
            }
            // Space maps to the empty ingredient, so blank cells need no key entry.
            ingredientMap.put(' ', Ingredient.field_193370_a);

            JsonArray rows = JsonUtils.func_151214_t(json, "pattern");
            if (rows.size() == 0 || rows.size() > GRID_SIZE) {
                throw new JsonSyntaxException("Invalid pattern: 1 to " + GRID_SIZE + " rows");
            }
            int height = rows.size();
            // Width is taken from the first row, and every later row must match it.
            int width = JsonUtils.func_151206_a(rows.get(0), "pattern[0]").length();
            if (width == 0 || width > GRID_SIZE) {
                throw new JsonSyntaxException("Invalid pattern: 1 to " + GRID_SIZE + " columns");
            }

            // The list starts full of empty ingredients, and each cell is then written at index x
            // + y * width. In a 2-wide, 3-row pattern, the cell at column 1, row 2 goes to 1 + 2 *
            // 2 = 5.
            NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
            // A copy of the defined symbols without the space; each symbol the pattern uses is
            // struck off, so any leftovers can be reported.
            Set<Character> keys = new HashSet<>(ingredientMap.keySet());
            keys.remove(' ');
            for (int y = 0; y < height; y++) {
                String row = JsonUtils.func_151206_a(rows.get(y), "pattern[" + y + "]");
                if (row.length() != width) {
                    throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
                }
                for (int x = 0; x < width; x++) {
                    Ingredient ingredient = ingredientMap.get(row.charAt(x));
                    // A pattern symbol missing from the key aborts parsing.
                    if (ingredient == null) {
                        throw new JsonSyntaxException("Pattern references symbol '" + row.charAt(x) + "' but it's not defined in the key");
                    }
                    ingredients.set(x + y * width, ingredient);
                    keys.remove(row.charAt(x));
                }
            }
            if (!keys.isEmpty()) {
                throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + keys);
            }

            ItemStack result = CraftingHelper.getItemStack(JsonUtils.func_152754_s(json, "result"), context);
            // Missing fields default to level 1, 0 XP and 600 ticks of cooking.
            int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
            int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);
            int cookingTime = JsonUtils.func_151208_a(json, "cooking_time", 600);

            // An empty group string becomes a null group.
            return new ShapedChaudronRecipe(group.isEmpty() ? null : new ResourceLocation(group),
                    result, ingredients, width, height, levelRequired, xpReward, cookingTime);
        }
    }
}
