/*
 * Defines a shaped medic crafting recipe for a 6x6 grid with up to two extra slots, plus a factory
 * that builds it from JSON. The factory validates the key and pattern, reads the optional special
 * slots, the result with its nbt, the level and the xp, then constructs the recipe. The matching
 * method slides the pattern over every grid offset, plain and mirrored, and then checks the
 * special slots. getCraftingResult repeats that match, pairs each ingredient with a slot, and
 * turns the smallest consumed stack count into a batch multiplier for both output and consumption.
 * Tools, as decided by isTool, are matched by item only and recorded with a zero amount.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.craft.AbstractShapedGarvaNiaRecipe;
import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Grid slots 0 to 35 are read in row-major order, and slots 36 and 37 are the two special slots,
 * read directly by index.
 */
public class ShapedPaillasseRecipe
        extends AbstractShapedGarvaNiaRecipe
        implements IPaillasseRecipe
{

    /**
     * Shared by the recipe and its factory; the factory logs parse errors here before rethrowing
     * them.
     */
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");

    /**
     * Bounds both the patterns the factory accepts and the slot arithmetic x + y * 6, so the grid
     * fills indexes 0 to 35.
     */
    private static final int MAX_GRID_WIDTH = 6;
    private static final int MAX_GRID_HEIGHT = 6;

    /**
     * Pattern size, also passed to the parent, used here for offset ranges and ingredient
     * indexing.
     */
    private final int recipeWidth;
    private final int recipeHeight;

    /**
     * One flag per special slot; when a flag is false no matching or crafting step reads that
     * slot, so whatever it holds is ignored.
     */
    private final boolean[] specialSlotUsage;
    /**
     * Entries stay null for slots the factory did not find, and they are only read after the
     * matching flag is checked.
     */
    private final Ingredient[] specialSlotIngredients;

    /**
     * Both arrays are indexed at 0 and 1 directly, so each must have at least two entries; the
     * factory always builds them with exactly two.
     */
    public ShapedPaillasseRecipe(ResourceLocation group,
                                 @Nonnull ItemStack result,
                                 NonNullList<Ingredient> ingredients,
                                 int width,
                                 int height,
                                 int levelRequired,
                                 int xpReward,
                                 boolean[] specialSlotUsage,
                                 Ingredient[] specialSlotIngredients)
    {

        // The required job is always the medic one, here and in getRequiredJob.
        super(group, result, ingredients, width, height, levelRequired, xpReward, GarvaNiaJobs.MEDIC);

        this.recipeWidth = width;
        this.recipeHeight = height;
        this.specialSlotUsage = specialSlotUsage;
        this.specialSlotIngredients = specialSlotIngredients;

        LOGGER.debug("Created ShapedPaillasseRecipe: {}x{}, result: {}, level: {}, xp: {}",
                width, height, result.func_82833_r(), levelRequired, xpReward);
    }

    /**
     * Tries every placement of the pattern: for a 3x2 pattern, x runs 0 to 3 and y runs 0 to 4,
     * giving 20 offsets, each tested plain and then mirrored. The first placement that fits and
     * whose special slots pass returns true. The special-slot check does not depend on the offset,
     * so a fitting placement with failing special slots just moves on.
     */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {

        for (int x = 0; x <= MAX_GRID_WIDTH - recipeWidth; ++x) {
            for (int y = 0; y <= MAX_GRID_HEIGHT - recipeHeight; ++y) {

                // Unmirrored test first; when neither special slot is required, the placement
                // alone decides.
                if (checkMatch(inv, x, y, false)) {
                    if (!specialSlotUsage[0] && !specialSlotUsage[1]) {
                        return true;
                    }
                    if (checkSpecialSlots(inv)) {
                        return true;
                    }
                }

                // Same offset with each row read right to left, so a pattern and its horizontal
                // mirror both match.
                if (checkMatch(inv, x, y, true)) {
                    if (!specialSlotUsage[0] && !specialSlotUsage[1]) {
                        return true;
                    }
                    if (checkSpecialSlots(inv)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * A required special slot that is empty fails at once; an unrequired slot is skipped without
     * being read.
     */
    private boolean checkSpecialSlots(InventoryCrafting inv) {
        for (int i = 0; i < 2; i++) {
            if (specialSlotUsage[i]) {

                // Les emplacements spéciaux suivent la grille 6x6
                ItemStack specialItem = inv.func_70301_a(36 + i);

                if (specialItem.func_190926_b()) {
                    return false;
                }

                // Tools bypass the ingredient's own test and pass if their item equals the item of
                // any stack the ingredient lists, so nothing about the stack beyond the item is
                // compared.
                if (!specialItem.func_190926_b() && isTool(specialItem.func_77973_b())) {
                    boolean toolMatches = false;
                    for (ItemStack matchStack : specialSlotIngredients[i].func_193365_a()) {
                        if (specialItem.func_77973_b() == matchStack.func_77973_b()) {
                            toolMatches = true;
                            break;
                        }
                    }

                    if (!toolMatches) {
                        return false;
                    }
                }

                else {
                    // Any non-tool item must satisfy the ingredient itself.
                    if (!specialSlotIngredients[i].apply(specialItem)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Works in two passes: every grid cell outside the rectangle starting at startX, startY must
     * be empty, then each cell inside must fit its pattern ingredient. For a 2x2 pattern at offset
     * 1, 1, cells 7, 8, 13 and 14 are compared and all others must be empty.
     */
    public boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirrored) {

        for (int x = 0; x < MAX_GRID_WIDTH; ++x) {
            for (int y = 0; y < MAX_GRID_HEIGHT; ++y) {

                if (x < startX || x >= startX + recipeWidth || y < startY || y >= startY + recipeHeight) {

                    int invIndex = x + y * MAX_GRID_WIDTH;

                    if (invIndex >= 36)
                        continue;

                    if (!inv.func_70301_a(invIndex).func_190926_b()) {
                        return false;
                    }
                }
            }
        }

        for (int y = 0; y < recipeHeight; ++y) {
            for (int x = 0; x < recipeWidth; ++x) {

                int invX = startX + x;
                int invY = startY + y;

                if (invX >= MAX_GRID_WIDTH || invY >= MAX_GRID_HEIGHT) {
                    continue;
                }

                int invIndex = invX + invY * MAX_GRID_WIDTH;

                if (invIndex >= 36)
                    continue;

                Ingredient expectedIngredient;
                if (mirrored) {
                    // Mirroring reverses the column within the same row: with width 3, x 0 and y 1
                    // it reads index 3 - 0 - 1 + 3 = 5, the last cell of the second row, instead
                    // of index 3.
                    expectedIngredient = ingredients.get(recipeWidth - x - 1 + y * recipeWidth);
                } else {
                    expectedIngredient = ingredients.get(x + y * recipeWidth);
                }

                ItemStack stack = inv.func_70301_a(invIndex);

                // A blank pattern cell requires an empty slot, so a stray item inside the
                // rectangle also fails the match.
                if (expectedIngredient == Ingredient.field_193370_a) {
                    if (!stack.func_190926_b()) {
                        return false;
                    }
                } else {
                    // Tools are compared by item against the listed stacks, the same way
                    // checkSpecialSlots does.
                    if (!stack.func_190926_b() && isTool(stack.func_77973_b())) {

                        boolean toolMatches = false;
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

                    else {
                        if (!expectedIngredient.apply(stack)) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Adapter for the mod's inventory interface; only inventories that are also a Minecraft
     * InventoryCrafting can match, and any other type gives false.
     */
    @Override
    public boolean matches(IGarvaNiaCraftingInventory inventory, World world) {
        if (inventory instanceof InventoryCrafting) {
            return this.func_77569_a((InventoryCrafting) inventory, world);
        }
        return false;
    }

    /**
     * The match is repeated first, so a grid that no longer fits gets an empty stack, multiplier 0
     * and no consumed positions, the same as a foreign inventory type.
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

        // Maps each slot index to the stack chosen for an ingredient; the used flags keep one grid
        // slot from being claimed by two ingredients.
        Map<Integer, ItemStack> usedIngredients = new HashMap<>();
        List<Ingredient> remainingIngredients = new ArrayList<>(func_192400_c());
        boolean[] used = new boolean[MAX_GRID_WIDTH * MAX_GRID_HEIGHT];

        Iterator<Ingredient> iterator = remainingIngredients.iterator();

        // Greedy pairing: each ingredient takes the first unused, non-empty grid slot, in index
        // order, that accepts it, with tools compared by item only.
        while (iterator.hasNext()) {
            Ingredient ingredient = iterator.next();
            boolean found = false;

            for (int i = 0; i < MAX_GRID_WIDTH * MAX_GRID_HEIGHT; i++) {

                if (used[i])
                    continue;

                ItemStack stackInSlot = craftMatrix.func_70301_a(i);

                if (stackInSlot.func_190926_b()) {
                    continue;
                }

                if (isTool(stackInSlot.func_77973_b())) {

                    boolean toolMatches = false;
                    for (ItemStack matchStack : ingredient.func_193365_a()) {
                        if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                            toolMatches = true;
                            break;
                        }
                    }

                    if (toolMatches) {
                        usedIngredients.put(i, stackInSlot);
                        used[i] = true;
                        found = true;
                    }
                } else {
                    if (ingredient.apply(stackInSlot)) {
                        usedIngredients.put(i, stackInSlot);
                        used[i] = true;
                        found = true;
                    }
                }

                if (found) {
                    iterator.remove();
                    break;
                }
            }

            // When no grid slot fits, the required special slots are tried in order. They are not
            // flagged as used, so a later ingredient that accepts the same special slot writes the
            // same map key again.
            if (!found) {
                for (int i = 0; i < 2; i++) {
                    if (specialSlotUsage[i]) {
                        ItemStack specialStack = craftMatrix.func_70301_a(36 + i);
                        if (!specialStack.func_190926_b()) {
                            if (isTool(specialStack.func_77973_b())) {

                                boolean toolMatches = false;
                                for (ItemStack matchStack : ingredient.func_193365_a()) {
                                    if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
                                        toolMatches = true;
                                        break;
                                    }
                                }

                                if (toolMatches) {
                                    usedIngredients.put(36 + i, specialStack);
                                    found = true;
                                }
                            } else {
                                if (ingredient.apply(specialStack)) {
                                    usedIngredients.put(36 + i, specialStack);
                                    found = true;
                                }
                            }

                            if (found) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Les objets requis dans les slots spéciaux sont utilisés eux aussi
        for (int i = 0; i < 2; i++) {
            if (specialSlotUsage[i]) {
                // putIfAbsent keeps any entry the pairing loop already made. An empty stack stored
                // here is skipped by both the count step and the consumption step below.
                usedIngredients.putIfAbsent(36 + i, craftMatrix.func_70301_a(36 + i));
            }
        }

        // The batch size is the smallest count among consumed non-tool stacks: with stacks of 5, 3
        // and 8 plus a scalpel, it is 3.
        int minMultiplier = Integer.MAX_VALUE;

        for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
            ItemStack stack = entry.getValue();
            if (!stack.func_190926_b() && !isTool(stack.func_77973_b())) {
                minMultiplier = Math.min(minMultiplier, stack.func_190916_E());
            }
        }

        // With only tools or no stacks the value stays at MAX_VALUE, so it falls back to a single
        // craft.
        if (minMultiplier == Integer.MAX_VALUE || minMultiplier <= 0) {
            minMultiplier = 1;
        }

        // Each non-tool slot gives up minMultiplier items, while tool slots are listed with 0 so
        // they are reported without any amount taken.
        List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();

        for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
            int slotIndex = entry.getKey();
            ItemStack stack = entry.getValue();

            if (!stack.func_190926_b()) {
                if (!isTool(stack.func_77973_b())) {
                    consumedItems.add(new CraftingResult.ItemPosition(slotIndex, minMultiplier));
                }
                else {
                    consumedItems.add(new CraftingResult.ItemPosition(slotIndex, 0));
                }
            }
        }

        ItemStack craftedResult = func_77571_b().func_77946_l();
        // The result count is scaled by the batch size: an output of 2 with multiplier 3 gives 6.
        craftedResult.func_190920_e(craftedResult.func_190916_E() * minMultiplier);

        return new CraftingResult(craftedResult, minMultiplier, consumedItems);
    }

    /**
     * Valid indexes are 0 and 1, matching the two flags the factory builds; any other index
     * returns false instead of throwing.
     */
    @Override
    public boolean usesSpecialSlot(int slotIndex) {
        if (slotIndex >= 0 && slotIndex < specialSlotUsage.length) {
            return specialSlotUsage[slotIndex];
        }
        return false;
    }

    /**
     * Returns the single-craft output without reading the inventory; batch scaling happens only in
     * getCraftingResult.
     */
    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return func_77571_b().func_77946_l();
    }

    /**
     * Counts pattern cells, blanks included: a 3x2 pattern gives 6.
     */
    @Override
    public int getRecipeSize() {
        return recipeWidth * recipeHeight;
    }

    @Override
    public ItemStack func_77571_b() {
        return super.func_77571_b();
    }

    @Override
    public int getXpReward() {
        // Reports the parent's base reward unchanged.
        return super.getBaseXpReward();
    }

    @Override
    public GarvaNiaJobs getRequiredJob() {
        return GarvaNiaJobs.MEDIC;
    }

    /**
     * Decides tool handling everywhere in this class: the four named items plus any MedicToolItem
     * instance.
     */
    private boolean isTool(Item item) {
        return item == ModTools.SCISSORS ||
                item == ModTools.SCALPEL ||
                item == ModTools.SICKLE ||
                item == ModTools.GOLDEN_SICKLE ||
                item instanceof MedicToolItem;
    }

    @Override
    public int getWidth() {
        return this.recipeWidth;
    }

    @Override
    public int getHeight() {
        return this.recipeHeight;
    }

    /**
     * Reads a key of one-character symbols, a pattern of at most six rows of six, optional
     * special_slots with slot1 and slot2, a result with an optional nbt string, level_required
     * defaulting to 1 and xp_reward defaulting to 0.
     */
    public static class RecipeFactory implements IRecipeFactory {

        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            // An empty group becomes a null group when the recipe is built.
            String group = JsonUtils.func_151219_a(json, "group", "");

            try {
                Map<Character, Ingredient> ingredientMap = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "key").entrySet()) {
                    // Each key must be one character and not a space, because space is reserved
                    // for the blank ingredient added after this loop.
                    if (entry.getKey().length() != 1) {
                        throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
                    }
                    if (" ".equals(entry.getKey())) {
                        throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
                    }

                    ingredientMap.put(entry.getKey().toCharArray()[0], CraftingHelper.getIngredient(entry.getValue(), context));
                }

                ingredientMap.put(' ', Ingredient.field_193370_a);

                JsonArray pattern = JsonUtils.func_151214_t(json, "pattern");

                // Rows are limited to between 1 and 6.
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

                // Width comes from the first row. The list starts filled with blanks and each row
                // writes only its own characters, so a shorter later row leaves blank cells on its
                // right.
                int width = rows[0].length();
                int height = rows.length;

                NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);

                // Tracks declared symbols not yet seen in the pattern; space is dropped first
                // because it may be absent without error.
                Set<Character> keys = new HashSet<>(ingredientMap.keySet());
                keys.remove(' ');

                for (int y = 0; y < height; y++) {
                    String row = rows[y];
                    for (int x = 0; x < row.length(); x++) {
                        char c = row.charAt(x);
                        Ingredient ingredient = ingredientMap.get(c);
                        if (ingredient == null) {
                            throw new JsonSyntaxException("Pattern references symbol '" + c + "' but it's not defined in the key");
                        }
                        ingredients.set(x + y * width, ingredient);
                        keys.remove(c);
                    }
                }

                // Every declared symbol must appear at least once, otherwise parsing fails.
                if (!keys.isEmpty()) {
                    throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + keys);
                }

                // slot1 and slot2 map to indexes 0 and 1; a slot that is not named stays unused
                // with a null ingredient.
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

                JsonObject resultJson = JsonUtils.func_152754_s(json, "result");
                ItemStack result = CraftingHelper.getItemStack(resultJson, context);

                // The nbt field is read as a string and parsed into a compound that is applied to
                // the result; a parse failure surfaces as a JsonSyntaxException.
                if (resultJson.has("nbt")) {
                    try {
                        String nbtString = resultJson.get("nbt").getAsString();
                        NBTTagCompound nbt = JsonToNBT.func_180713_a(nbtString);
                        result.func_77982_d(nbt);
                    } catch (NBTException e) {
                        throw new JsonSyntaxException("Invalid NBT for recipe result: " + e.getMessage());
                    }
                }

                int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
                int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

                return new ShapedPaillasseRecipe(group.isEmpty() ? null : new ResourceLocation(group),
                        result,
                        ingredients,
                        width,
                        height,
                        levelRequired,
                        xpReward,
                        specialSlotUsage,
                        specialSlotIngredients);

            } catch (Exception e) {
                // Only the message is logged, then the same exception is rethrown so the caller
                // still sees the failure.
                LOGGER.error("Error parsing recipe: {}", e.getMessage());
                throw e;
            }
        }

    }

}
