package fr.garvania.common.blocks.jobs.crafting.cook.chaudron.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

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
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * Recette ordonnée du Chaudron : motif jusqu'à 3x3 sur la grille du chaudron
 * (slots 0-7 lus ligne par ligne, le neuvième n'a pas de case).
 */
public class ShapedChaudronRecipe extends ShapedOreRecipe implements IChaudronRecipe {
    private static final int GRID_SIZE = 3;
    private final int recipeWidth;
    private final int recipeHeight;
    private final NonNullList<Ingredient> pattern;
    private final int levelRequired;
    private final int xpReward;
    private final int cookingTime;

    public ShapedChaudronRecipe(ResourceLocation group, @Nonnull ItemStack result, NonNullList<Ingredient> ingredients,
                                int width, int height, int levelRequired, int xpReward, int cookingTime) {
        super(group, result, createPrimer(ingredients, width, height));
        this.recipeWidth = width;
        this.recipeHeight = height;
        this.pattern = ingredients;
        this.levelRequired = levelRequired;
        this.xpReward = xpReward;
        this.cookingTime = cookingTime;
    }

    private static CraftingHelper.ShapedPrimer createPrimer(NonNullList<Ingredient> ingredients, int width, int height) {
        CraftingHelper.ShapedPrimer primer = new CraftingHelper.ShapedPrimer();
        primer.width = width;
        primer.height = height;
        primer.mirrored = false;
        primer.input = ingredients;
        return primer;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Seulement la grille 3x3 du chaudron
        if (inv.func_70302_i_() != GRID_SIZE * GRID_SIZE) {
            return false;
        }
        for (int startX = 0; startX <= GRID_SIZE - recipeWidth; startX++) {
            for (int startY = 0; startY <= GRID_SIZE - recipeHeight; startY++) {
                if (checkMatch(inv, startX, startY, false) || checkMatch(inv, startX, startY, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirrored) {
        for (int x = 0; x < GRID_SIZE; x++) {
            for (int y = 0; y < GRID_SIZE; y++) {
                int px = x - startX;
                int py = y - startY;
                Ingredient expected = Ingredient.field_193370_a;
                if (px >= 0 && py >= 0 && px < recipeWidth && py < recipeHeight) {
                    expected = pattern.get(mirrored ? recipeWidth - px - 1 + py * recipeWidth : px + py * recipeWidth);
                }
                ItemStack stack = inv.func_70301_a(x + y * GRID_SIZE);
                if (expected == Ingredient.field_193370_a) {
                    if (!stack.func_190926_b()) return false;
                } else if (stack.func_190926_b() || !expected.apply(stack)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return func_77571_b().func_77946_l();
    }

    @Override
    public int getLevelRequired() {
        return levelRequired;
    }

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
                if (entry.getKey().length() != 1 || " ".equals(entry.getKey())) {
                    throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "'");
                }
                ingredientMap.put(entry.getKey().charAt(0), CraftingHelper.getIngredient(entry.getValue(), context));
            }
            ingredientMap.put(' ', Ingredient.field_193370_a);

            JsonArray rows = JsonUtils.func_151214_t(json, "pattern");
            if (rows.size() == 0 || rows.size() > GRID_SIZE) {
                throw new JsonSyntaxException("Invalid pattern: 1 to " + GRID_SIZE + " rows");
            }
            int height = rows.size();
            int width = JsonUtils.func_151206_a(rows.get(0), "pattern[0]").length();
            if (width == 0 || width > GRID_SIZE) {
                throw new JsonSyntaxException("Invalid pattern: 1 to " + GRID_SIZE + " columns");
            }

            NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
            Set<Character> keys = new HashSet<>(ingredientMap.keySet());
            keys.remove(' ');
            for (int y = 0; y < height; y++) {
                String row = JsonUtils.func_151206_a(rows.get(y), "pattern[" + y + "]");
                if (row.length() != width) {
                    throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
                }
                for (int x = 0; x < width; x++) {
                    Ingredient ingredient = ingredientMap.get(row.charAt(x));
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
            int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
            int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);
            int cookingTime = JsonUtils.func_151208_a(json, "cooking_time", 600);

            return new ShapedChaudronRecipe(group.isEmpty() ? null : new ResourceLocation(group),
                    result, ingredients, width, height, levelRequired, xpReward, cookingTime);
        }
    }
}
