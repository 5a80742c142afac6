/*
 * Defines a cook-job shapeless recipe for the cauldron and its JSON factory. The factory reads 1
 * to 8 ingredients plus the level, XP and cooking time. The recipe keeps the ingredient list it
 * was given and uses it for its own matching: stacks in a nine-slot grid are paired to ingredients
 * first-fit, and the match succeeds only if every stack and every ingredient is paired.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.chaudron.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Recette sans ordre du Chaudron : les ingrédients dans n'importe quelle case du chaudron.
 */
public class ShapelessChaudronRecipe extends ShapelessOreRecipe implements IChaudronRecipe {
    private final NonNullList<Ingredient> ingredients;
    private final int levelRequired;
    private final int xpReward;
    private final int cookingTime;

    public ShapelessChaudronRecipe(ResourceLocation group, NonNullList<Ingredient> input, @Nonnull ItemStack result,
                                   int levelRequired, int xpReward, int cookingTime) {
        super(group, input, result);
        // The same list goes to the parent and is kept here for func_77569_a.
        this.ingredients = input;
        this.levelRequired = levelRequired;
        this.xpReward = xpReward;
        this.cookingTime = cookingTime;
    }

    /**
     * Only a nine-slot inventory can match.
     */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Seulement la grille 3x3 du chaudron
        if (inv.func_70302_i_() != 9) {
            return false;
        }

        // A fresh list is built on each call, so removing matched entries leaves the recipe's own
        // list untouched.
        List<Ingredient> remaining = new ArrayList<>(this.ingredients);

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            // Empty slots are skipped, and each non-empty slot counts once whatever its stack
            // size.
            if (stack.func_190926_b()) continue;

            boolean found = false;
            Iterator<Ingredient> iterator = remaining.iterator();
            while (iterator.hasNext()) {
                // First fit: the stack takes the first remaining ingredient that accepts it, in
                // list order.
                if (iterator.next().apply(stack)) {
                    iterator.remove();
                    found = true;
                    break;
                }
            }
            // A stack that no remaining ingredient accepts, including a surplus duplicate, fails
            // the match.
            if (!found) return false;
        }
        // Every ingredient must be used. With ingredients [A, B], a grid holding only A leaves B
        // unused and fails, while A and B in any two slots match.
        return remaining.isEmpty();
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

            NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
            for (JsonElement element : JsonUtils.func_151214_t(json, "ingredients")) {
                ingredients.add(CraftingHelper.getIngredient(element, context));
            }
            if (ingredients.isEmpty()) {
                throw new JsonParseException("No ingredients for shapeless chaudron recipe");
            }
            // At most 8 ingredients are accepted; 9 or more abort parsing.
            if (ingredients.size() > 8) {
                throw new JsonParseException("Too many ingredients for shapeless chaudron recipe, 8 is maximum");
            }

            ItemStack result = CraftingHelper.getItemStack(JsonUtils.func_152754_s(json, "result"), context);
            // Same defaults as the shaped factory: level 1, 0 XP and 600 ticks.
            int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
            int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);
            int cookingTime = JsonUtils.func_151208_a(json, "cooking_time", 600);

            // An empty group string becomes a null group.
            return new ShapelessChaudronRecipe(group.isEmpty() ? null : new ResourceLocation(group),
                    ingredients, result, levelRequired, xpReward, cookingTime);
        }
    }
}
