package fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.craft.AbstractShapedGarvaNiaRecipe;
import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;
import fr.garvania.common.init.ModTools;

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
 * Shaped recipe implementation for the atelier (blacksmith) system.
 * Supports Minecraft-style shaped crafting with grid patterns.
 */
public class ShapedAtelierRecipe extends AbstractShapedGarvaNiaRecipe implements IAtelierRecipe {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");

    // Maximum grid dimensions for atelier crafting (6x6)
    private static final int MAX_GRID_WIDTH = 6;
    private static final int MAX_GRID_HEIGHT = 6;

    private final int recipeWidth;
    private final int recipeHeight;

    /** Tracks which special slots are used by this recipe [slot1, slot2] */
    private final boolean[] specialSlotUsage;

    /** Ingredients for special slots [slot1Ingredient, slot2Ingredient] */
    private final Ingredient[] specialSlotIngredients;

    /**
     * Constructeur avec support des slots speciaux
     */
    public ShapedAtelierRecipe(ResourceLocation group, @Nonnull ItemStack result, NonNullList<Ingredient> ingredients,
            int width, int height, int levelRequired, int xpReward, boolean[] specialSlotUsage,
            Ingredient[] specialSlotIngredients) {
        super(group, result, ingredients, width, height, levelRequired, xpReward, GarvaNiaJobs.BLACKSMITH);
        this.recipeWidth = width;
        this.recipeHeight = height;
        this.specialSlotUsage = specialSlotUsage;
        this.specialSlotIngredients = specialSlotIngredients;

        LOGGER.debug("Created ShapedAtelierRecipe: {}x{}, result: {}, level: {}, xp: {}",
                width, height, result.func_82833_r(), levelRequired, xpReward);
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Try each possible position in the grid
        for (int startX = 0; startX <= MAX_GRID_WIDTH - recipeWidth; ++startX) {
            for (int startY = 0; startY <= MAX_GRID_HEIGHT - recipeHeight; ++startY) {
                // Try normal pattern
                boolean matchNormal = checkMatch(inv, startX, startY, false);
                if (matchNormal) {
                    // Si pas de slots speciaux utilises, c'est bon
                    if (!specialSlotUsage[0] && !specialSlotUsage[1]) {
                        return true;
                    }
                    // verify les slots speciaux
                    boolean specialSlotsMatch = checkSpecialSlots(inv);
                    if (specialSlotsMatch) {
                        return true;
                    }
                }

                // Try mirrored pattern
                boolean matchMirrored = checkMatch(inv, startX, startY, true);
                if (matchMirrored) {
                    // Si pas de slots speciaux utilises, c'est bon
                    if (!specialSlotUsage[0] && !specialSlotUsage[1]) {
                        return true;
                    }
                    // verify les slots speciaux
                    boolean specialSlotsMatch = checkSpecialSlots(inv);
                    if (specialSlotsMatch) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * verifie si les objets requis sont presents dans les slots speciaux
     */
    private boolean checkSpecialSlots(InventoryCrafting inv) {
        for (int i = 0; i < 2; i++) {
            if (specialSlotUsage[i]) {
                ItemStack specialItem = inv.func_70301_a(36 + i);
                if (specialItem.func_190926_b()) {
                    return false; // Objet requis manquant
                }

                // verify if c'est un outil qui ne doit pas etre consomme
                if (!specialItem.func_190926_b() && isTool(specialItem.func_77973_b())) {
                    // Pour les outils qui ne doivent pas etre consommes,
                    // on verifie simplement que l'item est du bon type
                    boolean toolMatches = false;
                    for (ItemStack matchStack : specialSlotIngredients[i].func_193365_a()) {
                        if (specialItem.func_77973_b() == matchStack.func_77973_b()) {
                            toolMatches = true;
                            break;
                        }
                    }
                    if (!toolMatches) {
                        return false; // Item ne correspond pas au type requis
                    }
                } else {
                    // Pour les autres objets, utiliser la correspondance normale
                    if (!specialSlotIngredients[i].apply(specialItem)) {
                        return false; // Objet ne correspond pas
                    }
                }
            }
        }
        return true;
    }

    /**
     * Check if the recipe matches at a specific position
     */
    public boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror) {
        // Check the entire 6x6 grid
        // Items outside the recipe pattern must be empty
        for (int x = 0; x < MAX_GRID_WIDTH; ++x) {
            for (int y = 0; y < MAX_GRID_HEIGHT; ++y) {
                // If this position is outside the recipe pattern, it must be empty
                if (x < startX || x >= startX + recipeWidth || y < startY || y >= startY + recipeHeight) {
                    int invIndex = y * MAX_GRID_WIDTH + x;
                    if (invIndex < 36 && !inv.func_70301_a(invIndex).func_190926_b()) {
                        return false; // Item found outside recipe pattern
                    }
                }
            }
        }

        // Now check if the recipe pattern matches
        for (int y = 0; y < recipeHeight; ++y) {
            for (int x = 0; x < recipeWidth; ++x) {
                // Calculate position in inventory (6x6 grid)
                int invX = startX + x;
                int invY = startY + y;

                // Skip if out of bounds
                if (invX >= MAX_GRID_WIDTH || invY >= MAX_GRID_HEIGHT)
                    continue;

                int invIndex = invY * MAX_GRID_WIDTH + invX;
                if (invIndex >= 36)
                    continue; // Only check main grid, not special slots

                // Get the recipe ingredient at this position
                Ingredient ingredient;
                if (mirror) {
                    // Horizontal flip
                    ingredient = ingredients.get(recipeWidth - x - 1 + y * recipeWidth);
                } else {
                    ingredient = ingredients.get(x + y * recipeWidth);
                }

                // Get the item in the inventory at this position
                ItemStack stack = inv.func_70301_a(invIndex);

                if (ingredient == Ingredient.field_193370_a) {
                    // This is an empty slot in the recipe, so the inventory slot must be empty
                    if (!stack.func_190926_b())
                        return false;
                } else {
                    // verify if c'est un outil qui ne doit pas etre consomme
                    if (!stack.func_190926_b() && isTool(stack.func_77973_b())) {
                        // Pour les outils qui ne doivent pas etre consommes,
                        // on verifie simplement que l'item est du bon type
                        boolean toolMatches = false;
                        for (ItemStack matchStack : ingredient.func_193365_a()) {
                            if (stack.func_77973_b() == matchStack.func_77973_b()) {
                                toolMatches = true;
                                break;
                            }
                        }
                        if (!toolMatches) {
                            return false; // Item ne correspond pas au type requis
                        }
                    } else {
                        // Pour les autres objets, utiliser la correspondance normale
                        if (!ingredient.apply(stack)) {
                            return false; // Item doesn't match ingredient
                        }
                    }
                }
            }
        }

        return true; // All checks passed
    }

    @Override
    public boolean matches(IGarvaNiaCraftingInventory inventory, World world) {
        // Only InventoryCrafting inventories can match
        if (inventory instanceof InventoryCrafting) {
            return this.func_77569_a((InventoryCrafting) inventory, world);
        }
        return false;
    }

    @Override
    public CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory) {
        // Calculate the actual crafting result
        if (!(inventory instanceof InventoryCrafting)) {
            return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
        }

        InventoryCrafting craftMatrix = (InventoryCrafting) inventory;
        if (!this.func_77569_a(craftMatrix, inventory.getWorld())) {
            return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
        }

        // Find which inventory positions are used by the recipe
        Map<Integer, ItemStack> usedIngredients = new HashMap<>();

        // List des ingredients a trouver (copie de la liste originale)
        List<Ingredient> remainingIngredients = new ArrayList<>(this.func_192400_c());

        // Marquer les slots deja utilises (pour eviter les doublons)
        boolean[] used = new boolean[36]; // 36 = 6*6 grid positions

        // Parcourir chaque ingredient de la recette
        Iterator<Ingredient> iterator = remainingIngredients.iterator();
        while (iterator.hasNext()) {
            Ingredient ingredient = iterator.next();
            boolean found = false;

            // Chercher un slot non utilise qui correspond a cet ingredient
            for (int i = 0; i < 36; i++) {
                if (used[i])
                    continue; // Slot deja utilise

                ItemStack stackInSlot = craftMatrix.func_70301_a(i);
                if (stackInSlot.func_190926_b())
                    continue; // Slot vide

                // Pour les outils non consommes (marteau, pince, ciseaux)
                if (isTool(stackInSlot.func_77973_b())) {
                    // Verifier if cet item correspond a un ingredient de la recette
                    for (ItemStack matchStack : ingredient.func_193365_a()) {
                        if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                            usedIngredients.put(i, stackInSlot);
                            used[i] = true;
                            found = true;
                            break;
                        }
                    }
                } else {
                    // Pour les autres objets, utiliser la correspondance normale
                    if (ingredient.apply(stackInSlot)) {
                        usedIngredients.put(i, stackInSlot);
                        used[i] = true;
                        found = true;
                    }
                }

                if (found) {
                    iterator.remove(); // Retirer l'ingredient de la liste des ingredients a trouver
                    break; // Passer a l'ingredient suivant
                }
            }

            // Si on n'a pas trouve l'ingredient dans la grille, verifier les slots speciaux
            if (!found) {
                for (int i = 0; i < 2; i++) {
                    if (!specialSlotUsage[i])
                        continue;

                    ItemStack specialStack = craftMatrix.func_70301_a(36 + i);
                    if (specialStack.func_190926_b())
                        continue;

                    if (isTool(specialStack.func_77973_b())) {
                        for (ItemStack matchStack : ingredient.func_193365_a()) {
                            if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
                                usedIngredients.put(36 + i, specialStack);
                                found = true;
                                break;
                            }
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

        // Les objets requis dans les slots spéciaux sont utilisés eux aussi
        for (int i = 0; i < 2; i++) {
            if (specialSlotUsage[i]) {
                usedIngredients.putIfAbsent(36 + i, craftMatrix.func_70301_a(36 + i));
            }
        }

        // Trouver le multiplicateur minimum pour les objets qui peuvent etre stackes
        int minMultiplier = Integer.MAX_VALUE;
        for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
            ItemStack stack = entry.getValue();
            if (!stack.func_190926_b() && !isTool(stack.func_77973_b())) {
                minMultiplier = Math.min(minMultiplier, stack.func_190916_E());
            }
        }
        if (minMultiplier == Integer.MAX_VALUE || minMultiplier <= 0) {
            minMultiplier = 1;
        }

        // Creer la liste consumedItems avec cette information appliquee
        List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();
        for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
            int slotIndex = entry.getKey();
            ItemStack stack = entry.getValue();
            if (!stack.func_190926_b()) {
                // Pour les objets non outils, ajouter la quantite avec le multiplicateur
                if (!isTool(stack.func_77973_b())) {
                    consumedItems.add(new CraftingResult.ItemPosition(slotIndex, minMultiplier));
                    continue;
                }
                // Les outils restent dans leur slot: quantite consommee nulle
                consumedItems.add(new CraftingResult.ItemPosition(slotIndex, 0));
            }
        }

        // Create the result with applied quantity
        ItemStack craftedResult = this.func_77571_b().func_77946_l();
        craftedResult.func_190920_e(craftedResult.func_190916_E() * minMultiplier);

        // Result with the applied multiplier and the consumed positions
        return new CraftingResult(craftedResult, minMultiplier, consumedItems);
    }

    /**
     * returns a map of inventory positions used by this recipe
     */
    private Map<Integer, ItemStack> findUsedIngredients(InventoryCrafting craftMatrix) {
        Map<Integer, ItemStack> usedIngredients = new HashMap<>();

        // Check each possible position in the grid
        for (int startX = 0; startX <= MAX_GRID_WIDTH - recipeWidth; ++startX) {
            for (int startY = 0; startY <= MAX_GRID_HEIGHT - recipeHeight; ++startY) {
                // Try normal pattern
                boolean matchFound = false;
                boolean mirrored = false;

                if (checkMatch(craftMatrix, startX, startY, false)) {
                    matchFound = true;
                    mirrored = false;
                } else if (checkMatch(craftMatrix, startX, startY, true)) {
                    matchFound = true;
                    mirrored = true;
                }

                if (matchFound) {
                    // Found the match position
                    // Record only the inventory slots that are actually used by this recipe
                    for (int y = 0; y < recipeHeight; ++y) {
                        for (int x = 0; x < recipeWidth; ++x) {
                            // only process slots that have ingredients
                            int patternIndex;
                            if (mirrored) {
                                patternIndex = recipeWidth - x - 1 + y * recipeWidth;
                            } else {
                                patternIndex = x + y * recipeWidth;
                            }

                            if (ingredients.get(patternIndex) != Ingredient.field_193370_a) {
                                int invIndex = (startY + y) * MAX_GRID_WIDTH + (startX + x);
                                if (invIndex < 36) {
                                    usedIngredients.put(invIndex,
                                            craftMatrix.func_70301_a(invIndex));
                                }
                            }
                        }
                    }
                    return usedIngredients; // Return as soon as we find the match
                }
            }
        }

        return usedIngredients;
    }

    @Override
    public boolean usesSpecialSlot(int slotIndex) {
        if (slotIndex >= 0 && slotIndex < specialSlotUsage.length) {
            return specialSlotUsage[slotIndex];
        }
        return false;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        // Return a copy of the result
        return this.func_77571_b().func_77946_l();
    }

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
        return super.getBaseXpReward();
    }

    @Override
    public GarvaNiaJobs getRequiredJob() {
        return GarvaNiaJobs.BLACKSMITH;
    }

    /**
     * returns the ingredients for special slots
     */
    public Ingredient[] getSpecialSlotIngredients() {
        return specialSlotIngredients;
    }

    private boolean isTool(Item item) {
        return item == ModTools.MARTEAU ||
               item == ModTools.PINCE ||
               item == ModTools.SCISSORS;
    }

    @Override
    public int getWidth() {
        return recipeWidth;
    }

    @Override
    public int getHeight() {
        return recipeHeight;
    }

    /**
     * Factory for creating shaped atelier recipes from JSON
     * Supports the same format as vanilla Minecraft shaped recipes
     */
    public static class RecipeFactory implements IRecipeFactory {

        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            String group = JsonUtils.func_151219_a(json, "group", "");

            try {
                // Parse the key mapping
                Map<Character, Ingredient> ingredientMap = new HashMap<>();

                for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "key").entrySet()) {
                    if (entry.getKey().length() != 1) {
                        throw new JsonSyntaxException(
                                "Invalid key entry: '" + entry.getKey()
                                        + "' is an invalid symbol (must be 1 character only).");
                    }

                    if (" ".equals(entry.getKey())) {
                        throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
                    }

                    ingredientMap.put(entry.getKey().toCharArray()[0],
                            CraftingHelper.getIngredient(entry.getValue(), context));
                }

                // Space is always empty
                ingredientMap.put(' ', Ingredient.field_193370_a);

                // Parse the pattern
                JsonArray pattern = JsonUtils.func_151214_t(json, "pattern");

                if (pattern.size() == 0) {
                    throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
                }

                if (pattern.size() > MAX_GRID_HEIGHT) {
                    throw new JsonSyntaxException("Invalid pattern: too many rows, " + MAX_GRID_HEIGHT + " is maximum");
                }

                // Parse the pattern into rows
                String[] rows = new String[pattern.size()];

                for (int i = 0; i < rows.length; ++i) {
                    String row = JsonUtils.func_151206_a(pattern.get(i), "pattern[" + i + "]");

                    if (row.length() > MAX_GRID_WIDTH) {
                        throw new JsonSyntaxException(
                                "Invalid pattern: too many columns, " + MAX_GRID_WIDTH + " is maximum");
                    }

                    rows[i] = row;
                }

                // Create the ingredient list
                int width = rows[0].length();
                int height = rows.length;

                NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);

                Set<Character> keys = new HashSet<>(ingredientMap.keySet());
                keys.remove(' ');

                for (int y = 0; y < height; ++y) {
                    String row = rows[y];

                    for (int x = 0; x < row.length(); ++x) {
                        char c = row.charAt(x);
                        Ingredient ingredient = ingredientMap.get(c);

                        if (ingredient == null) {
                            throw new JsonSyntaxException(
                                    "Pattern references symbol '" + c + "' but it's not defined in the key");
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

                // Parse the result
                JsonObject resultJson = JsonUtils.func_152754_s(json, "result");
                ItemStack result = CraftingHelper.getItemStack(resultJson, context);

                // Handle NBT if present
                if (resultJson.has("nbt")) {
                    try {
                        String nbtString = resultJson.get("nbt").getAsString();
                        NBTTagCompound nbt = JsonToNBT.func_180713_a(nbtString);
                        result.func_77982_d(nbt);
                    } catch (NBTException e) {
                        throw new JsonSyntaxException("Invalid NBT for recipe result: " + e.getMessage());
                    }
                }

                // Get level and XP requirements
                int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
                int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

                return new ShapedAtelierRecipe(
                        group.isEmpty() ? null : new ResourceLocation(group),
                        result,
                        ingredients,
                        width,
                        height,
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
