package fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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

/**
 * Implementation of a shaped recipe for the Plan de Travail
 * Extends ShapedOreRecipe to support ore dictionary
 */
public class ShapedPlanDeTravailRecipe extends ShapedOreRecipe implements IPlanDeTravailRecipe {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    private static final int MAX_GRID_WIDTH = 6;
    private static final int MAX_GRID_HEIGHT = 6;

    private final int recipeWidth;
    private final int recipeHeight;
    private final int levelRequired;
    private final int xpReward;
    private final NonNullList<Ingredient> input;
    private final ResourceLocation recipeId;
    private final boolean[] specialSlotUsage;
    private final Ingredient[] specialSlotIngredients;

    /**
     * Constructor for the shaped recipe
     *
     * @param group                  The recipe group
     * @param result                 The output item
     * @param primer                 The shaped primer containing pattern details
     * @param levelRequired          The level required to use this recipe
     * @param xpReward               The XP reward for crafting this recipe
     * @param specialSlotUsage       Which special slots (36, 37) are used
     * @param specialSlotIngredients Items required in special slots
     */
    public ShapedPlanDeTravailRecipe(
            ResourceLocation group,
            @Nonnull ItemStack result,
            CraftingHelper.ShapedPrimer primer,
            int levelRequired,
            int xpReward,
            boolean[] specialSlotUsage,
            Ingredient[] specialSlotIngredients) {
        super(group, result, primer);

        // Use the dimensions from the primer
        this.recipeWidth = primer.width;
        this.recipeHeight = primer.height;
        this.levelRequired = levelRequired;
        this.xpReward = xpReward;
        this.input = primer.input;
        this.recipeId = group;
        this.specialSlotUsage = specialSlotUsage;
        this.specialSlotIngredients = specialSlotIngredients;

        LOGGER.debug("Created ShapedPlanDeTravailRecipe: {}x{}, result: {}, level: {}, xp: {}",
                recipeWidth, recipeHeight, result.func_82833_r(), levelRequired, xpReward);
    }

    /**
     * Override the matches method to support special slot requirements
     */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Check main grid patterns first (iterate through all possible positions)
        for (int startX = 0; startX <= MAX_GRID_WIDTH - recipeWidth; startX++) {
            for (int startY = 0; startY <= MAX_GRID_HEIGHT - recipeHeight; startY++) {
                // Check normal orientation
                if (checkMatch(inv, startX, startY, false)) {
                    // Check special slots if required
                    if (specialSlotUsage[0] || specialSlotUsage[1]) {
                        if (checkSpecialSlots(inv)) {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }

                // Check mirrored orientation
                if (checkMatch(inv, startX, startY, true)) {
                    // Check special slots if required
                    if (specialSlotUsage[0] || specialSlotUsage[1]) {
                        if (checkSpecialSlots(inv)) {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Get the recipe size
     */
    @Override
    public int getRecipeSize() {
        // Not used for shaped recipes as we use width/height mechanism
        return 0;
    }

    /**
     * Check if special slots match the recipe requirements
     */
    private boolean checkSpecialSlots(InventoryCrafting inv) {
        // Check the special slots (36, 37)
        for (int i = 0; i < 2; i++) {
            if (specialSlotUsage[i]) {
                ItemStack specialItem = inv.func_70301_a(36 + i);

                if (specialItem.func_190926_b()) {
                    return false;
                }

                // Special handling for tools
                if (!specialItem.func_190926_b() && isTool(specialItem.func_77973_b())) {
                    boolean toolMatches = false;

                    // Check if the item matches any of the allowed options
                    for (ItemStack matchStack : specialSlotIngredients[i].func_193365_a()) {
                        if (specialItem.func_77973_b() == matchStack.func_77973_b()) {
                            toolMatches = true;
                            break;
                        }
                    }

                    if (!toolMatches) {
                        return false;
                    }
                } else {
                    // Regular item check
                    if (!specialSlotIngredients[i].apply(specialItem)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Check if the recipe pattern matches the inventory at the specified position
     *
     * @param inv      The crafting inventory
     * @param startX   The starting X position
     * @param startY   The starting Y position
     * @param mirrored Whether to check the mirrored pattern
     * @return True if the pattern matches
     */
    public boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirrored) {
        // Check that everything outside the recipe area is empty
        for (int x = 0; x < MAX_GRID_WIDTH; x++) {
            for (int y = 0; y < MAX_GRID_HEIGHT; y++) {
                if (x < startX || x >= startX + recipeWidth || y < startY || y >= startY + recipeHeight) {
                    int invIndex = y * MAX_GRID_WIDTH + x;
                    if (invIndex < 36 && !inv.func_70301_a(invIndex).func_190926_b()) {
                        return false;
                    }
                }
            }
        }

        // Check if the pattern matches within the recipe area
        for (int y = 0; y < recipeHeight; y++) {
            for (int x = 0; x < recipeWidth; x++) {
                int invX = startX + x;
                int invY = startY + y;

                // Check if the position is within bounds
                if (invX < MAX_GRID_WIDTH && invY < MAX_GRID_HEIGHT) {
                    int invIndex = invY * MAX_GRID_WIDTH + invX;

                    if (invIndex < 36) { // Ensure within the inventory bounds
                        Ingredient expectedIngredient;

                        // Use the corresponding ingredient based on orientation
                        if (mirrored) {
                            expectedIngredient = input.get((recipeWidth - x - 1) + y * recipeWidth);
                        } else {
                            expectedIngredient = input.get(x + y * recipeWidth);
                        }

                        ItemStack stack = inv.func_70301_a(invIndex);

                        // Special case for empty ingredients
                        if (expectedIngredient == Ingredient.field_193370_a) {
                            if (!stack.func_190926_b()) {
                                return false; // Expected empty, but found something
                            }
                        }
                        // Tool special case - check if the tool matches any of the allowed tools
                        else if (!stack.func_190926_b() && isTool(stack.func_77973_b())) {
                            boolean toolMatches = false;

                            // Check if the item matches any of the allowed options
                            for (ItemStack matchStack : expectedIngredient.func_193365_a()) {
                                if (stack.func_77973_b() == matchStack.func_77973_b()) {
                                    toolMatches = true;
                                    break;
                                }
                            }

                            if (!toolMatches) {
                                return false;
                            }
                        }
                        // Standard case - check if the ingredient applies to the stack
                        else if (!expectedIngredient.apply(stack)) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Get the crafting result with details of items to be consumed
     */
    @Override
    public CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory) {
        if (!(inventory instanceof InventoryCrafting)) {
            return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
        }

        InventoryCrafting craftMatrix = (InventoryCrafting) inventory;
        if (!func_77569_a(craftMatrix, inventory.getWorld())) {
            return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
        }

        Map<Integer, ItemStack> usedIngredients = new HashMap<>();
        Map<Integer, ItemStack> toolSlots = new HashMap<>();
        boolean[] used = new boolean[36]; // Track which slots are used

        // Find successful match placement
        search:
        for (int startX = 0; startX <= MAX_GRID_WIDTH - recipeWidth; startX++) {
            for (int startY = 0; startY <= MAX_GRID_HEIGHT - recipeHeight; startY++) {
                boolean found = false;
                boolean mirrored = false;

                // Try normal orientation
                if (checkMatch(craftMatrix, startX, startY, false)) {
                    found = true;
                    mirrored = false;
                }
                // Try mirrored orientation
                else if (checkMatch(craftMatrix, startX, startY, true)) {
                    found = true;
                    mirrored = true;
                }

                if (found) {
                    // Mark used slots
                    for (int y = 0; y < recipeHeight; y++) {
                        for (int x = 0; x < recipeWidth; x++) {
                            int patternIndex;
                            if (mirrored) {
                                patternIndex = (recipeWidth - x - 1) + y * recipeWidth;
                            } else {
                                patternIndex = x + y * recipeWidth;
                            }

                            if (input.get(patternIndex) != Ingredient.field_193370_a) {
                                int invIndex = (startY + y) * MAX_GRID_WIDTH + (startX + x);
                                if (invIndex < 36) {
                                    ItemStack stack = craftMatrix.func_70301_a(invIndex);
                                    if (!stack.func_190926_b()) {
                                        // Separate tools from regular items
                                        if (isTool(stack.func_77973_b())) {
                                            toolSlots.put(invIndex, stack);
                                        } else {
                                            usedIngredients.put(invIndex, stack);
                                        }
                                        used[invIndex] = true;
                                    }
                                }
                            }
                        }
                    }
                    break search;
                }
            }
        }

        // Track special slots if they contain items
        for (int i = 0; i < 2; i++) {
            if (specialSlotUsage[i]) {
                int slotIndex = 36 + i;
                ItemStack stack = craftMatrix.func_70301_a(slotIndex);
                if (!stack.func_190926_b()) {
                    // Separate tools from regular items
                    if (isTool(stack.func_77973_b())) {
                        toolSlots.put(slotIndex, stack);
                    } else {
                        usedIngredients.put(slotIndex, stack);
                    }
                }
            }
        }

        // Calculate minimum consumed amount
        int minMultiplier = Integer.MAX_VALUE;
        for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
            ItemStack stack = entry.getValue();
            minMultiplier = Math.min(minMultiplier, stack.func_190916_E());
        }

        if (minMultiplier == Integer.MAX_VALUE || minMultiplier <= 0) {
            minMultiplier = 1; // Default minimum to ensure progress
        }

        // Create consumed items with positions - only for regular items
        List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();
        for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
            consumedItems.add(new CraftingResult.ItemPosition(entry.getKey(), minMultiplier));
        }

        // For tools, add them to the consumed items list with 0 count to indicate they
        // shouldn't be consumed
        // but they still need to be tracked for consumption phase
        for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
            consumedItems.add(new CraftingResult.ItemPosition(entry.getKey(), 0));
        }

        // Create copy of result with multiplied count
        ItemStack craftedResult = this.func_77571_b().func_77946_l();
        craftedResult.func_190920_e(craftedResult.func_190916_E() * minMultiplier);

        return new CraftingResult(craftedResult, minMultiplier, consumedItems);
    }

    /**
     * Get the crafting result for the recipe
     *
     * @param inv The crafting inventory
     * @return The resulting ItemStack
     */
    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return this.func_77571_b().func_77946_l();
    }

    // Implement the IGarvaNiaCraftingRecipe interface method
    @Override
    public boolean matches(IGarvaNiaCraftingInventory inventory, World world) {
        // This method is not actually used in our implementation since we override the
        // IRecipe one
        return false;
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
    public boolean usesSpecialSlot(int slotIndex) {
        if (slotIndex >= 0 && slotIndex < specialSlotUsage.length) {
            return specialSlotUsage[slotIndex];
        }
        return false;
    }

    /**
     * Check if an item is a tool used in the plan de travail
     */
    private boolean isTool(Item item) {
        return item == ModTools.COUTEAU_CUISINE
                || item == ModTools.EMINCEUR
                || item == ModTools.FILET_DE_SOLE
                || item == ModTools.BOL_CUISINE
                || item instanceof CookToolItem;
    }

    @Override
    public String toString() {
        return "ShapedPlanDeTravailRecipe{" +
                "output=" + this.func_77571_b().func_82833_r() +
                ", recipeId=" + recipeId +
                ", levelRequired=" + levelRequired +
                ", xpReward=" + xpReward +
                '}';
    }

    /**
     * Factory class for creating shaped recipes from JSON
     */
    public static class RecipeFactory implements IRecipeFactory {
        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            String group = JsonUtils.func_151219_a(json, "group", "");

            try {
                // Parse the key elements
                Map<Character, Ingredient> ingredientMap = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "key").entrySet()) {
                    if (entry.getKey().length() != 1) {
                        throw new JsonSyntaxException(
                                "Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
                    }

                    if (" ".equals(entry.getKey())) {
                        throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
                    }

                    ingredientMap.put(entry.getKey().toCharArray()[0], CraftingHelper.getIngredient(entry.getValue(), context));
                }

                // Add empty slots for ' '
                ingredientMap.put(' ', Ingredient.field_193370_a);

                // Determine the pattern dimensions from the JSON
                JsonArray pattern = JsonUtils.func_151214_t(json, "pattern");

                if (pattern.size() == 0) {
                    throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
                }

                if (pattern.size() > MAX_GRID_HEIGHT) {
                    throw new JsonSyntaxException("Invalid pattern: too many rows, " + MAX_GRID_HEIGHT + " is maximum");
                }

                // Read the pattern rows
                String[] rows = new String[pattern.size()];
                for (int i = 0; i < rows.length; ++i) {
                    String row = JsonUtils.func_151206_a(pattern.get(i), "pattern[" + i + "]");
                    if (row.length() > MAX_GRID_WIDTH) {
                        throw new JsonSyntaxException("Invalid pattern: too many columns, " + MAX_GRID_WIDTH + " is maximum");
                    }
                    rows[i] = row;
                }

                int width = rows[0].length();
                int height = rows.length;

                // Create the ingredients from the pattern
                NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
                Set<Character> keys = new HashSet<>(ingredientMap.keySet());
                keys.remove(' ');

                for (int y = 0; y < height; ++y) {
                    String row = rows[y];
                    for (int x = 0; x < row.length(); ++x) {
                        char c = row.charAt(x);
                        Ingredient ingredient = ingredientMap.get(c);

                        if (ingredient == null) {
                            throw new JsonSyntaxException("Pattern references symbol '" + c + "' but it's not defined in the key");
                        }

                        ingredients.set(x + y * width, ingredient);
                        keys.remove(c);
                    }
                }

                if (!keys.isEmpty()) {
                    throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + keys);
                }

                // Optional special slots
                boolean[] specialSlotUsage = new boolean[2]; // Two special slots
                Ingredient[] specialSlotIngredients = new Ingredient[2];

                if (json.has("special_slots")) {
                    JsonObject specialSlots = JsonUtils.func_152754_s(json, "special_slots");

                    // Process slot 1 (index 36)
                    if (specialSlots.has("slot1")) {
                        specialSlotUsage[0] = true;
                        specialSlotIngredients[0] = CraftingHelper.getIngredient(specialSlots.get("slot1"),
                                context);
                    }

                    // Process slot 2 (index 37)
                    if (specialSlots.has("slot2")) {
                        specialSlotUsage[1] = true;
                        specialSlotIngredients[1] = CraftingHelper.getIngredient(specialSlots.get("slot2"),
                                context);
                    }
                }

                // Output
                JsonObject resultJson = JsonUtils.func_152754_s(json, "result");
                ItemStack result = CraftingHelper.getItemStack(resultJson, context);

                // Add NBT data if provided in the result
                if (resultJson.has("nbt")) {
                    try {
                        String nbtString = resultJson.get("nbt").getAsString();
                        NBTTagCompound nbt = JsonToNBT.func_180713_a(nbtString);
                        result.func_77982_d(nbt); // func_77982_d is the method for setting the tag NBTTagCompound
                    } catch (NBTException e) {
                        throw new JsonSyntaxException("Invalid NBT for recipe result: " + e.getMessage());
                    }
                }

                // Additional recipe properties
                int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
                int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

                // Use CraftingHelper.ShapedPrimer instead of creating ShapedRecipes directly
                CraftingHelper.ShapedPrimer primer = new CraftingHelper.ShapedPrimer();
                primer.width = width;
                primer.height = height;
                primer.mirrored = false;
                primer.input = ingredients;

                return new ShapedPlanDeTravailRecipe(
                        group.isEmpty() ? null : new ResourceLocation(group),
                        result,
                        primer,
                        levelRequired,
                        xpReward,
                        specialSlotUsage,
                        specialSlotIngredients);
            } catch (Exception e) {
                LOGGER.error("Error parsing recipe: {}", e.getMessage());
                throw e;
            }
        }
    }
}
