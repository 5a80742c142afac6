/*
 * Holds a shapeless recipe for the same bench: a list of ingredients that may lie anywhere in the
 * 36 grid slots, plus up to two special slots at inventory indices 36 and 37. RecipeFactory.parse
 * reads the ingredient list, optional special slots, level and XP from JSON and passes them to the
 * constructor. Matching assigns each ingredient to one unused slot, rejects leftover grid items,
 * and then requires every enabled special slot to hold its own ingredient. Tool items are matched
 * by item identity rather than by the ingredient's own test.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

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

public class ShapelessBancDeMedicamentRecipe extends ShapelessOreRecipe implements IBancDeMedicamentRecipe {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    private final int levelRequired;
    private final int xpReward;
    /**
     * Set from the group passed in rather than a separate id; toString is its only reader.
     */
    private final ResourceLocation recipeId;

    /**
     * Entries 0 and 1 stand for slots 36 and 37; the constructor's log reads both, so the array
     * must have length 2.
     */
    private final boolean[] specialSlotUsage;
    private final Ingredient[] specialSlotIngredients;

    private static final float XP_BONUS_MULTIPLIER = 0.25f;

    public ShapelessBancDeMedicamentRecipe(ResourceLocation group, NonNullList<Ingredient> input,
                                           @Nonnull ItemStack result, int levelRequired, int xpReward,
                                           boolean[] specialSlotUsage, Ingredient[] specialSlotIngredients) {
        super(group, input, result);
        this.levelRequired = levelRequired;
        this.xpReward = xpReward;
        this.recipeId = group;
        this.specialSlotUsage = specialSlotUsage;
        this.specialSlotIngredients = specialSlotIngredients;

        LOGGER.debug("Creating new ShapelessBancDeMedicamentRecipe:");
        LOGGER.debug(" - Group: {}", group);
        LOGGER.debug(" - Result: {}", result.func_82833_r());
        LOGGER.debug(" - Level Required: {}", levelRequired);
        LOGGER.debug(" - XP Reward: {}", xpReward);
        LOGGER.debug(" - Special slots used: slot1={}, slot2={}", specialSlotUsage[0], specialSlotUsage[1]);
    }

    /**
     * Works on a copy of the ingredient list, so removing matched ingredients leaves the recipe
     * itself unchanged.
     */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<Ingredient> ingredients = new ArrayList<Ingredient>(this.func_192400_c());
        if (ingredients.isEmpty()) {
            return false;
        }

        // One flag per slot, 0 to 35 for the grid and 36, 37 for the special slots; a flagged slot
        // cannot satisfy a second ingredient.
        boolean[] used = new boolean[38];

        // First check regular grid
        for (Iterator<Ingredient> iterator = ingredients.iterator(); iterator.hasNext();) {
            // Each ingredient takes the first unused non-empty grid slot that fits, in slot order,
            // and is not revisited later. For ingredients [A, B] with A in slot 0 and B in slot 7,
            // A claims 0 and B claims 7.
            Ingredient ingredient = iterator.next();
            boolean found = false;

            // Try to find matching item in regular grid
            for (int i = 0; i < 36; i++) {
                if (used[i]) continue;

                ItemStack stackInSlot = inv.func_70301_a(i);
                if (stackInSlot.func_190926_b()) continue;

                // Handle tools
                if (isTool(stackInSlot.func_77973_b())) {
                    // A tool slot only matches an ingredient that lists at least one stack, and
                    // then by item identity alone.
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
                } else {
                    if (ingredient.apply(stackInSlot)) {
                        used[i] = true;
                        iterator.remove();
                        found = true;
                        break;
                    }
                }
            }

            // If not found in regular grid, try special slots
            if (!found) {
                // An ingredient with no grid slot may fall back to an enabled, still unused
                // special slot; if neither works the recipe fails at once.
                boolean foundInSpecial = false;
                for (int i = 0; i < 2; i++) {
                    if (specialSlotUsage[i]) {
                        ItemStack specialStack = inv.func_70301_a(36 + i);
                        if (specialStack.func_190926_b() || used[36 + i]) continue;

                        if (isTool(specialStack.func_77973_b())) {
                            for (ItemStack matchStack : ingredient.func_193365_a()) {
                                if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
                                    used[36 + i] = true;
                                    iterator.remove();
                                    foundInSpecial = true;
                                    break;
                                }
                            }
                            // Stops before the second special slot once the first one took this
                            // ingredient.
                            if (foundInSpecial) break;
                        } else if (ingredient.apply(specialStack)) {
                            used[36 + i] = true;
                            iterator.remove();
                            foundInSpecial = true;
                            break;
                        }
                    }
                }
                if (!foundInSpecial) {
                    return false;
                }
            }
        }

        // Check for extra items
        for (int i = 0; i < 36; i++) {
            // Any non-empty grid slot that no ingredient claimed counts as an extra item, so the
            // recipe fails.
            if (!inv.func_70301_a(i).func_190926_b() && !used[i]) {
                return false;
            }
        }

        // Verify that each required special slot holds its ingredient
        for (int i = 0; i < 2; i++) {
            // Separately from the first pass, each enabled special slot must be non-empty and
            // match its own special ingredient, by apply first and, for tools, by item identity. A
            // special slot already claimed by a regular ingredient must still pass this test.
            if (specialSlotUsage[i]) {
                ItemStack specialStack = inv.func_70301_a(36 + i);
                if (specialStack.func_190926_b()) return false;

                boolean wasUsed = false;
                if (!specialSlotIngredients[i].apply(specialStack)) {
                    // Tools match by item alone
                    if (isTool(specialStack.func_77973_b())) {
                        for (ItemStack matchStack : specialSlotIngredients[i].func_193365_a()) {
                            if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
                                wasUsed = true;
                                break;
                            }
                        }
                    }
                    if (!wasUsed) return false;
                }
            }
        }

        // Every ingredient was removed or caused an early false in the first loop, so this is true
        // whenever it is reached.
        return ingredients.isEmpty();
    }

    /**
     * Same tool test as the shaped recipe: any MedicToolItem instance.
     */
    private boolean isTool(Item item) {
        return item instanceof MedicToolItem;
    }
    /**
     * Counts regular ingredients plus enabled special slots: 3 ingredients with slot1 set gives 4.
     */
    @Override
    public int getRecipeSize() {
        return this.func_192400_c().size() +
                (specialSlotUsage[0] ? 1 : 0) +
                (specialSlotUsage[1] ? 1 : 0);
    }

    @Override
    public int getLevelRequired() { return levelRequired; }

    @Override
    public int getXpReward() {
        return xpReward;
    }

    @Override
    public int getBaseXpReward() {
        return xpReward;
    }

    /**
     * Indices outside 0 to 1 return false instead of throwing.
     */
    @Override
    public boolean usesSpecialSlot(int slotIndex) {
        if (slotIndex >= 0 && slotIndex < specialSlotUsage.length) {
            return specialSlotUsage[slotIndex];
        }
        return false;
    }

    @Override
    public String toString() {
        return "ShapelessBancDeMedicamentRecipe{" +
                "output=" + this.func_77571_b().func_82833_r() +
                ", recipeId=" + recipeId +
                ", levelRequired=" + levelRequired +
                ", xpReward=" + xpReward +
                '}';
    }

    /**
     * Builds recipes from JSON with a required non-empty ingredients array and a result, plus
     * optional group, special_slots, level_required (default 1) and xp_reward (default 0). On any
     * failure it logs the message, the JSON and the stack trace, then rethrows.
     */
    public static class RecipeFactory implements IRecipeFactory {
        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            String group = JsonUtils.func_151219_a(json, "group", "");
            LOGGER.debug("Parsing shapeless recipe JSON: {}", json);

            try {
                NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();

                // Parse standard ingredients
                for (JsonElement element : JsonUtils.func_151214_t(json, "ingredients")) {
                    ingredients.add(CraftingHelper.getIngredient(element, context));
                }

                // An empty ingredients array is rejected here, so recipes from this factory never
                // start matching with an empty list.
                if (ingredients.isEmpty()) {
                    throw new JsonParseException("No ingredients for shapeless recipe");
                }

                // Parse special slots
                boolean[] specialSlotUsage = new boolean[2];
                Ingredient[] specialSlotIngredients = new Ingredient[2];

                // slot1 and slot2 enable entries 0 and 1, read from inventory indices 36 and 37; a
                // missing key leaves the flag false and the ingredient null.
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
                int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
                int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

                // An empty group becomes null, and that same value is stored as recipeId.
                return new ShapelessBancDeMedicamentRecipe(group.isEmpty() ? null : new ResourceLocation(group),
                        ingredients, result, levelRequired, xpReward, specialSlotUsage, specialSlotIngredients);

            } catch (Exception e) {
                LOGGER.error("Error parsing shapeless recipe: {}", e.getMessage());
                LOGGER.error("Recipe JSON: {}", json);
                e.printStackTrace();
                throw e;
            }
        }
    }
}
