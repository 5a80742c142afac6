/*
 * Defines a shaped recipe for a 6-by-6 grid held in inventory slots 0 to 35, with two optional
 * extra slots at indices 36 and 37. Matching slides the pattern over every position in the grid,
 * plain and mirrored left-to-right, and requires all cells outside it to be empty. It then checks
 * the extra slots when the recipe uses either. Cook tools are compared by item alone rather than
 * through the ingredient test. The nested factory turns a JSON object into the constructor's
 * arguments, including the required job level, the XP reward and optional result NBT.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShapedTableDeDressageRecipe extends ShapedOreRecipe implements ITableDeDressageRecipe {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    /**
     * The grid is 6 by 6, so grid cell (x, y) sits at inventory index y * 6 + x, filling indices 0
     * to 35. The factory rejects patterns larger than this.
     */
    private static final int MAX_GRID_WIDTH = 6;
    private static final int MAX_GRID_HEIGHT = 6;
    private final int recipeWidth;
    private final int recipeHeight;
    private final int levelRequired;
    private final int xpReward;
    private final ResourceLocation recipeId;
    /**
     * Index 0 and 1 stand for the extra slots at inventory indices 36 and 37. The factory always
     * builds both arrays with two entries, and an ingredient is null where its flag is false.
     */
    private final boolean[] specialSlotUsage;
    private final Ingredient[] specialSlotIngredients;

    public ShapedTableDeDressageRecipe(ResourceLocation group, @Nonnull ItemStack result,
                                       NonNullList<Ingredient> ingredients, int width, int height,
                                       int levelRequired, int xpReward, boolean[] specialSlotUsage,
                                       Ingredient[] specialSlotIngredients) {
        // The parent receives the flat row-major pattern with mirroring turned off there, because
        // func_77569_a tries the mirrored placement itself.
        super(group, result, createPrimer(ingredients, width, height));
        this.recipeWidth = width;
        this.recipeHeight = height;
        this.levelRequired = levelRequired;
        this.xpReward = xpReward;
        // The group location doubles as the recipe id and is null when the JSON group is empty.
        this.recipeId = group;
        this.specialSlotUsage = specialSlotUsage;
        this.specialSlotIngredients = specialSlotIngredients;
        LOGGER.debug("Created ShapedTableDeDressageRecipe: {}x{}, result: {}, level: {}, xp: {}",
                width, height, result.func_82833_r(), levelRequired, xpReward);
    }

    private static CraftingHelper.ShapedPrimer createPrimer(NonNullList<Ingredient> ingredients, int width, int height) {
        CraftingHelper.ShapedPrimer primer = new CraftingHelper.ShapedPrimer();
        primer.width = width;
        primer.height = height;
        primer.mirrored = false;
        primer.input = ingredients;
        return primer;
    }

    /**
     * Tries each top-left offset in turn and returns on the first placement that fits. Example: a
     * 2-wide, 3-tall pattern gives startX 0 to 4 and startY 0 to 3, so 20 offsets, each tested
     * plain and then mirrored. The extra-slot check does not depend on the offset.
     */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Check all possible positions in the grid
        for (int startX = 0; startX <= MAX_GRID_WIDTH - recipeWidth; startX++) {
            for (int startY = 0; startY <= MAX_GRID_HEIGHT - recipeHeight; startY++) {
                if (checkMatch(inv, startX, startY, false)) {
                    if (specialSlotUsage[0] || specialSlotUsage[1]) {
                        if (checkSpecialSlots(inv)) return true;
                    } else {
                        return true;
                    }
                }
                if (checkMatch(inv, startX, startY, true)) {
                    if (specialSlotUsage[0] || specialSlotUsage[1]) {
                        if (checkSpecialSlots(inv)) return true;
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Every used extra slot must hold a matching item, and an empty used slot fails at once.
     * Whatever sits in an unused extra slot is ignored.
     */
    private boolean checkSpecialSlots(InventoryCrafting inv) {
        for (int i = 0; i < 2; i++) {
            if (specialSlotUsage[i]) {
                ItemStack specialItem = inv.func_70301_a(36 + i);
                if (specialItem.func_190926_b()) {
                    return false;
                }

                // Check if it's a tool
                if (!specialItem.func_190926_b() && isTool(specialItem.func_77973_b())) {
                    boolean toolMatches = false;
                    for (ItemStack matchStack : specialSlotIngredients[i].func_193365_a()) {
                        if (specialItem.func_77973_b() == matchStack.func_77973_b()) {
                            toolMatches = true;
                            break;
                        }
                    }
                    if (!toolMatches) return false;
                } else if (!specialSlotIngredients[i].apply(specialItem)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true only if the pattern, placed with its top-left at (startX, startY), fits and
     * every grid cell outside that rectangle is empty.
     */
    public boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirrored) {
        // Check all slots outside the recipe area to ensure they are empty
        for (int x = 0; x < MAX_GRID_WIDTH; x++) {
            for (int y = 0; y < MAX_GRID_HEIGHT; y++) {
                // Example: with startX 1 and startY 2, cell (0, 2) lies outside, so inventory
                // index 12 must be empty.
                if (x < startX || x >= startX + recipeWidth || y < startY || y >= startY + recipeHeight) {
                    int invIndex = y * MAX_GRID_WIDTH + x;
                    if (invIndex < 36 && !inv.func_70301_a(invIndex).func_190926_b()) {
                        return false;
                    }
                }
            }
        }

        // Check the recipe pattern within the grid
        for (int y = 0; y < recipeHeight; y++) {
            for (int x = 0; x < recipeWidth; x++) {
                int invX = startX + x;
                int invY = startY + y;

                if (invX < MAX_GRID_WIDTH && invY < MAX_GRID_HEIGHT) {
                    int invIndex = invY * MAX_GRID_WIDTH + invX;
                    if (invIndex < 36) {
                        Ingredient expectedIngredient;
                        // Mirroring reads columns from the right: for a 3-wide pattern, grid
                        // column x = 0 is checked against pattern column 2.
                        if (mirrored) {
                            expectedIngredient = func_192400_c().get(recipeWidth - x - 1 + y * recipeWidth);
                        } else {
                            expectedIngredient = func_192400_c().get(x + y * recipeWidth);
                        }

                        ItemStack stack = inv.func_70301_a(invIndex);
                        // Blank pattern cells hold the shared empty ingredient, compared by
                        // reference, and require an empty slot.
                        if (expectedIngredient == Ingredient.field_193370_a) {
                            if (!stack.func_190926_b()) return false;
                        } else {
                            // Handle tool checking
                            if (!stack.func_190926_b() && isTool(stack.func_77973_b())) {
                                boolean toolMatches = false;
                                for (ItemStack matchStack : expectedIngredient.func_193365_a()) {
                                    if (stack.func_77973_b() == matchStack.func_77973_b()) {
                                        toolMatches = true;
                                        break;
                                    }
                                }
                                if (!toolMatches) return false;
                            } else if (!expectedIngredient.apply(stack)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Counts every pattern cell including blanks, so a 3-by-2 pattern gives 6.
     */
    @Override
    public int getRecipeSize() {
        return recipeWidth * recipeHeight;
    }

    /**
     * The grid contents do not affect the result; it is derived from the stored output alone.
     */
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

    /**
     * Indices other than 0 and 1 give false instead of throwing.
     */
    @Override
    public boolean usesSpecialSlot(int slotIndex) {
        if (slotIndex >= 0 && slotIndex < specialSlotUsage.length) {
            return specialSlotUsage[slotIndex];
        }
        return false;
    }

    /**
     * A tool is one of four named cook tools or any CookToolItem, and tools skip the ingredient's
     * own test during matching.
     */
    private boolean isTool(Item item) {
        return item == ModTools.COUTEAU_CUISINE
                || item == ModTools.EMINCEUR
                || item == ModTools.FILET_DE_SOLE
                || item == ModTools.BOL_CUISINE
                || item instanceof CookToolItem;
    }

    /**
     * Builds a recipe from JSON with the fields key, pattern and result, plus optional group,
     * special_slots, level_required and xp_reward. Any problem ends in an exception.
     */
    public static class RecipeFactory implements IRecipeFactory {
        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            String group = JsonUtils.func_151219_a(json, "group", "");
            LOGGER.debug("Parsing shaped recipe JSON: {}", json);

            try {
                // Parse keys
                Map<Character, Ingredient> ingredientMap = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "key").entrySet()) {
                    if (entry.getKey().length() != 1) {
                        throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() +
                                "' is an invalid symbol (must be 1 character only).");
                    }
                    // Space is reserved because the factory always maps it to the empty ingredient
                    // after reading the keys.
                    if (" ".equals(entry.getKey())) {
                        throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
                    }
                    ingredientMap.put(entry.getKey().toCharArray()[0],
                            CraftingHelper.getIngredient(entry.getValue(), context));
                }
                ingredientMap.put(' ', Ingredient.field_193370_a);

                // Parse pattern
                JsonArray pattern = JsonUtils.func_151214_t(json, "pattern");
                if (pattern.size() == 0) {
                    throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
                }
                if (pattern.size() > MAX_GRID_HEIGHT) {
                    throw new JsonSyntaxException("Invalid pattern: too many rows, " + MAX_GRID_HEIGHT + " is maximum");
                }

                String[] rows = new String[pattern.size()];
                for (int i = 0; i < rows.length; i++) {
                    String row = JsonUtils.func_151206_a(pattern.get(i), "pattern[" + i + "]");
                    if (row.length() > MAX_GRID_WIDTH) {
                        throw new JsonSyntaxException("Invalid pattern: too many columns, " + MAX_GRID_WIDTH + " is maximum");
                    }
                    rows[i] = row;
                }

                // Width comes from the first row. A shorter later row leaves its remaining cells
                // as the empty ingredient already filled in.
                int width = rows[0].length();
                int height = rows.length;
                NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);

                // Tracks key symbols not yet seen in the pattern, so a key that is defined but
                // never used is rejected below.
                Set<Character> keys = new HashSet<>(ingredientMap.keySet());
                keys.remove(' ');

                for (int y = 0; y < height; y++) {
                    String row = rows[y];
                    for (int x = 0; x < row.length(); x++) {
                        char c = row.charAt(x);
                        Ingredient ingredient = ingredientMap.get(c);
                        if (ingredient == null) {
                            throw new JsonSyntaxException("Pattern references symbol '" + c +
                                    "' but it's not defined in the key");
                        }
                        ingredients.set(x + y * width, ingredient);
                        keys.remove(c);
                    }
                }

                if (!keys.isEmpty()) {
                    throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + keys);
                }

                // Parse special slots
                boolean[] specialSlotUsage = new boolean[2];
                Ingredient[] specialSlotIngredients = new Ingredient[2];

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

                // Parse result with NBT support
                JsonObject resultJson = JsonUtils.func_152754_s(json, "result");
                ItemStack result = CraftingHelper.getItemStack(resultJson, context);
                // NBT may be a JSON object, which is serialised back to text first, or a string in
                // NBT syntax. A parse error in either case becomes a JSON syntax error.
                if (resultJson.has("nbt")) {
                    try {
                        JsonElement element = resultJson.get("nbt");
                        NBTTagCompound nbt;
                        if (element.isJsonObject()) {
                            nbt = JsonToNBT.func_180713_a(CraftingHelper.GSON.toJson(element));
                        } else {
                            nbt = JsonToNBT.func_180713_a(JsonUtils.func_151206_a(element, "nbt"));
                        }
                        result.func_77982_d(nbt);
                    } catch (NBTException e) {
                        throw new JsonSyntaxException("Invalid NBT for recipe result: " + e.getMessage());
                    }
                }

                // When the fields are absent, the defaults are level 1 and no XP.
                int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
                int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

                return new ShapedTableDeDressageRecipe(
                        group.isEmpty() ? null : new ResourceLocation(group),
                        result,
                        ingredients,
                        width,
                        height,
                        levelRequired,
                        xpReward,
                        specialSlotUsage,
                        specialSlotIngredients
                );
            } catch (Exception e) {
                // All failures, including the syntax errors raised above, are logged with their
                // stack trace and rethrown unchanged.
                LOGGER.error("Error parsing recipe: {}", e.getMessage());
                e.printStackTrace();
                throw e;
            }
        }
    }
}
