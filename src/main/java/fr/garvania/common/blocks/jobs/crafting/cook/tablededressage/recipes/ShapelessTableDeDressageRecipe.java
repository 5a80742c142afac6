/*
 * Defines a shapeless recipe for a crafting table with a 36-slot main grid and two optional extra
 * slots at inventory indices 36 and 37, carrying a required level and an XP reward. Its nested
 * factory builds instances from recipe JSON. Matching walks a working copy of the ingredient list
 * and ticks off each ingredient against the first unused grid slot that fits, or else an enabled
 * extra slot. It then rejects leftover grid items, checks each enabled extra slot against its own
 * ingredient, and succeeds only if every listed ingredient was consumed.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShapelessTableDeDressageRecipe extends ShapelessOreRecipe implements ITableDeDressageRecipe {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    private final int levelRequired;
    private final int xpReward;
    private final ResourceLocation recipeId;
    /**
     * Index 0 is extra slot 1 (inventory index 36) and index 1 is extra slot 2 (index 37); the
     * constructor and the matcher read both entries, so this array needs at least two elements.
     */
    private final boolean[] specialSlotUsage;
    /**
     * Per-extra-slot ingredient, filled only where the matching usage flag is true; entries for
     * unused slots stay null and are never read by the matcher.
     */
    private final Ingredient[] specialSlotIngredients;

    public ShapelessTableDeDressageRecipe(ResourceLocation group, NonNullList<Ingredient> input,
                                          @Nonnull ItemStack result, int levelRequired, int xpReward,
                                          boolean[] specialSlotUsage, Ingredient[] specialSlotIngredients) {
        super(group, input, result);
        this.levelRequired = levelRequired;
        this.xpReward = xpReward;
        // The group location doubles as the id shown by toString, so it is null whenever the JSON
        // group was empty.
        this.recipeId = group;
        this.specialSlotUsage = specialSlotUsage;
        this.specialSlotIngredients = specialSlotIngredients;

        LOGGER.debug("Creating new ShapelessTableDeDressageRecipe:");
        LOGGER.debug(" - Group: {}", group);
        LOGGER.debug(" - Result: {}", result.func_82833_r());
        LOGGER.debug(" - Level Required: {}", levelRequired);
        LOGGER.debug(" - XP Reward: {}", xpReward);
        LOGGER.debug(" - Special slots used: slot1={}, slot2={}", specialSlotUsage[0], specialSlotUsage[1]);
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // A fresh list is needed because matched ingredients are removed through the iterator;
        // removing from the recipe's own list would shrink the recipe for later calls.
        List<Ingredient> ingredients = new ArrayList<>(func_192400_c());
        if (ingredients.isEmpty()) return false;

        // Check main grid slots
        boolean[] used = new boolean[36]; // Slots de la grille déjà utilisés
        // Keeps one extra slot from satisfying two different ingredients within a single check.
        boolean[] specialUsed = new boolean[2]; // Slots spéciaux déjà utilisés

        // Parcourir toutes les ingrédients requis
        Iterator<Ingredient> iterator = ingredients.iterator();
        // Each ingredient takes the first fitting slot in index order, and earlier assignments are
        // never revisited.
        while (iterator.hasNext()) {
            Ingredient ingredient = iterator.next();
            boolean found = false;

            // Chercher dans tous les slots non utilisés
            for (int i = 0; i < 36; i++) {
                if (used[i]) continue;

                ItemStack stackInSlot = inv.func_70301_a(i);
                if (stackInSlot.func_190926_b()) continue;

                // Vérifier si c'est un outil
                if (isTool(stackInSlot.func_77973_b())) {
                    if (ingredient.func_193365_a().length > 0) {
                        for (ItemStack matchStack : ingredient.func_193365_a()) {
                            if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                                used[i] = true;
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            iterator.remove();
                            break;
                        }
                    }
                } else if (ingredient.apply(stackInSlot)) {
                    // Pour les autres items
                    used[i] = true;
                    found = true;
                    iterator.remove();
                    break;
                }
            }

            // Example: ingredients [A, B] with A in grid slot 0 and B absent from the grid. A is
            // consumed by slot 0, then B is looked for in the enabled extra slots. If neither
            // holds B, the match fails at once.
            if (!found) {
                // Vérifier dans les slots spéciaux
                boolean foundInSpecial = false;
                for (int i = 0; i < 2; i++) {
                    if (specialSlotUsage[i] && !specialUsed[i]) {
                        ItemStack specialStack = inv.func_70301_a(36 + i);
                        if (!specialStack.func_190926_b()) {
                            if (isTool(specialStack.func_77973_b())) {
                                for (ItemStack matchStack : ingredient.func_193365_a()) {
                                    if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
                                        foundInSpecial = true;
                                        specialUsed[i] = true;
                                        iterator.remove();
                                        break;
                                    }
                                }
                                // Stops scanning the extra slots once a tool has matched, so the
                                // ingredient is removed only once.
                                if (foundInSpecial) break;
                            } else if (ingredient.apply(specialStack)) {
                                foundInSpecial = true;
                                specialUsed[i] = true;
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }

                if (!foundInSpecial) {
                    return false;
                }
            }
        }

        // Vérifier que chaque slot non vide de la grille a été utilisé
        for (int i = 0; i < 36; i++) {
            // Any non-empty grid slot not claimed by an ingredient, for example one surplus item,
            // makes the whole match fail.
            if (!inv.func_70301_a(i).func_190926_b() && !used[i]) {
                return false;
            }
        }

        // Vérifier les slots spéciaux
        for (int i = 0; i < 2; i++) {
            // An enabled extra slot is checked here even if it already satisfied a listed
            // ingredient above, so one stack there may count for both.
            if (specialSlotUsage[i]) {
                ItemStack specialStack = inv.func_70301_a(36 + i);
                if (specialStack.func_190926_b()) {
                    return false;
                }
                // Apply is tried first. A failing stack still passes if it is a tool whose item
                // appears among the slot ingredient's matching stacks.
                if (!specialSlotIngredients[i].apply(specialStack)) {
                    boolean isToolMatch = false;
                    if (isTool(specialStack.func_77973_b())) {
                        for (ItemStack matchStack : specialSlotIngredients[i].func_193365_a()) {
                            if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
                                isToolMatch = true;
                                break;
                            }
                        }
                    }
                    if (!isToolMatch) {
                        return false;
                    }
                }
            }
        }

        // Vérifier que tous les ingrédients ont été utilisés
        return ingredients.isEmpty();
    }

    /**
     * Treats four specific items and every CookToolItem instance as tools, which routes them to
     * the identity comparison in the matcher.
     */
    private boolean isTool(Item item) {
        return item == ModTools.COUTEAU_CUISINE
                || item == ModTools.EMINCEUR
                || item == ModTools.FILET_DE_SOLE
                || item == ModTools.BOL_CUISINE
                || item instanceof CookToolItem;
    }


    @Override
    public int getRecipeSize() {
        // Counts enabled extra slots on top of the listed ingredients, e.g. three ingredients with
        // only slot 1 enabled gives 4.
        return func_192400_c().size() +
                (specialSlotUsage[0] ? 1 : 0) +
                (specialSlotUsage[1] ? 1 : 0);
    }

    @Override
    public int getLevelRequired() {
        return levelRequired;
    }

    @Override
    public int getXpReward() {
        return xpReward;
    }

    /**
     * Returns the same stored value as getXpReward; nothing in the class adjusts it.
     */
    @Override
    public int getBaseXpReward() {
        return xpReward;
    }

    @Override
    public boolean usesSpecialSlot(int slotIndex) {
        // Indices outside the flag array, such as -1 or 2, report false instead of throwing.
        if (slotIndex >= 0 && slotIndex < specialSlotUsage.length) {
            return specialSlotUsage[slotIndex];
        }
        return false;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        // The grid contents never influence the output; it is always derived from the stored
        // result stack.
        return func_77571_b().func_77946_l();
    }

    @Override
    public String toString() {
        return "ShapelessTableDeDressageRecipe{" +
                "output=" + func_77571_b().func_82833_r() +
                ", recipeId=" + recipeId +
                ", levelRequired=" + levelRequired +
                ", xpReward=" + xpReward +
                '}';
    }

    public static class RecipeFactory implements IRecipeFactory {
        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            // A missing group defaults to the empty string, which the constructor call below turns
            // into a null group.
            String group = JsonUtils.func_151219_a(json, "group", "");
            LOGGER.debug("Parsing shapeless recipe JSON: {}", json);

            try {
                NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
                for (JsonElement element : JsonUtils.func_151214_t(json, "ingredients")) {
                    ingredients.add(CraftingHelper.getIngredient(element, context));
                }

                // Rejecting an empty list at parse time keeps the matcher's own empty-list early
                // return from being the only guard.
                if (ingredients.isEmpty()) {
                    throw new JsonParseException("No ingredients for shapeless recipe");
                }

                boolean[] specialSlotUsage = new boolean[2];
                Ingredient[] specialSlotIngredients = new Ingredient[2];

                // The special_slots object is optional; each of its keys slot1 and slot2 enables
                // the corresponding slot independently and parses its ingredient.
                if (json.has("special_slots")) {
                    JsonObject specialSlots = JsonUtils.func_152754_s(json, "special_slots");
                    if (specialSlots.has("slot1")) {
                        specialSlotUsage[0] = true;
                        specialSlotIngredients[0] = CraftingHelper.getIngredient(specialSlots.get("slot1"), context);
                    }
                    if (specialSlots.has("slot2")) {
                        specialSlotUsage[1] = true;
                        specialSlotIngredients[1] = CraftingHelper.getIngredient(specialSlots.get("slot2"), context);
                    }
                }

                ItemStack result = ShapedRecipes.func_192405_a(JsonUtils.func_152754_s(json, "result"), true);
                // Defaults apply when the keys are absent: level 1 and no XP.
                int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
                int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

                return new ShapelessTableDeDressageRecipe(
                        group.isEmpty() ? null : new ResourceLocation(group),
                        ingredients,
                        result,
                        levelRequired,
                        xpReward,
                        specialSlotUsage,
                        specialSlotIngredients
                );
            } catch (Exception e) {
                // Any failure is logged along with the full JSON, then rethrown so the caller
                // still sees the original exception.
                LOGGER.error("Error parsing shapeless recipe: {}", e.getMessage());
                LOGGER.error("Recipe JSON: {}", json);
                e.printStackTrace();
                throw e;
            }
        }
    }
}
