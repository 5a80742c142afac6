/*
 * Defines a smithing-workshop recipe whose ingredients may sit anywhere in the 36 main slots, plus
 * up to two optional special slots (inventory indices 36 and 37) that each require their own
 * ingredient. The nested RecipeFactory builds it from JSON by reading the ingredient list, the
 * special_slots object, the result, level_required and xp_reward. The matching pass and the result
 * pass walk the ingredients in the same greedy order, with each ingredient taking the first free
 * slot that fits. Items accepted by isTool are matched by item alone and are never consumed.
 * getCraftingResult reruns the match, then scales the output and per-slot consumption by the
 * smallest stack among the consumed non-tool items.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.blacksmith.BlacksmithToolItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * The level and XP values are only stored and handed out through IAtelierRecipe; nothing in this
 * class checks a crafter's level.
 */
public class ShapelessAtelierRecipe extends ShapelessOreRecipe implements IAtelierRecipe {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    
    private final int levelRequired;
    private final int xpReward;
    private final ResourceLocation recipeId;
    /**
     * Two flags: index 0 stands for inventory slot 36 and index 1 for slot 37. The constructor
     * reads both indices, so a shorter array fails at construction.
     */
    private final boolean[] specialSlotUsage;
    /**
     * Entry i is read only when specialSlotUsage[i] is set; the factory leaves the entries of
     * unused slots null.
     */
    private final Ingredient[] specialSlotIngredients;
    
    public ShapelessAtelierRecipe(ResourceLocation group, NonNullList<Ingredient> ingredients, 
                                 @Nonnull ItemStack result, int levelRequired, int xpReward, 
                                 boolean[] specialSlotUsage, Ingredient[] specialSlotIngredients) {
        super(group, ingredients, result);
        this.levelRequired = levelRequired;
        this.xpReward = xpReward;
        // The group location doubles as the id printed by toString, so a recipe parsed without a
        // group has a null id.
        this.recipeId = group;
        this.specialSlotUsage = specialSlotUsage;
        this.specialSlotIngredients = specialSlotIngredients;
        
        LOGGER.debug("Creating new ShapelessAtelierRecipe:");
        LOGGER.debug(" - Group: {}", group);
        LOGGER.debug(" - Result: {}", result.func_82833_r());
        LOGGER.debug(" - Level Required: {}", levelRequired);
        LOGGER.debug(" - XP Reward: {}", xpReward);
        LOGGER.debug(" - Special slots used: slot1={}, slot2={}",
                specialSlotUsage[0], specialSlotUsage[1]);
    }
    
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        // Works on a copy so that matched ingredients can be struck off without touching the
        // recipe's own list.
        List<Ingredient> ingredients = new ArrayList<>(this.func_192400_c());
        
        // A recipe with no ingredients never matches, even if its special slots would fit.
        if (ingredients.isEmpty()) {
            return false;
        }
        
        // Claim flags for the 36 main slots and the two special slots; once a slot is claimed, it
        // cannot serve a second ingredient.
        boolean[] used = new boolean[36];
        boolean[] specialUsed = new boolean[2];
        // Iterates over a snapshot because matched ingredients are removed from the working list
        // inside the loop. Assignment is greedy: each ingredient keeps the first free slot that
        // fits, with no retry if a later ingredient needed that slot.
        for (Ingredient ingredient : new ArrayList<>(ingredients)) {
            boolean found = false;
            
            for (int i = 0; i < 36; i++) {
                if (!used[i]) {
                    ItemStack stackInSlot = inv.func_70301_a(i);
                    if (!stackInSlot.func_190926_b()) {
                        // Vérification spéciale pour les outils
                        if (isTool(stackInSlot.func_77973_b())) {
                            // Pour les outils, on vérifie juste si c'est un outil valide
                            if (ingredient.func_193365_a().length > 0) {
                                // A tool passes if its Item is identical to the Item of any stack
                                // the ingredient lists. This bypasses ingredient.apply, so nothing
                                // beyond the item itself is compared.
                                boolean validTool = false;
                                for (ItemStack matchStack : ingredient.func_193365_a()) {
                                    if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                                        validTool = true;
                                        break;
                                    }
                                }
                                if (validTool) {
                                    used[i] = true;
                                    found = true;
                                    ingredients.remove(ingredient);
                                    break;
                                }
                            }
                        } else {
                            // Pour les autres items, comportement normal
                            if (ingredient.apply(stackInSlot)) {
                                used[i] = true;
                                found = true;
                                ingredients.remove(ingredient);
                                break;
                            }
                        }
                    }
                }
            }
            
            // Only when no main slot fits does the ingredient fall back to an enabled special slot
            // that is not yet claimed; if neither fits, the whole match fails.
            if (!found) {
                boolean foundInSpecial = false;
                for (int i = 0; i < 2; i++) {
                    if (specialSlotUsage[i] && !specialUsed[i]) {
                        ItemStack specialStack = inv.func_70301_a(36 + i);
                        if (!specialStack.func_190926_b()) {
                            if (isTool(specialStack.func_77973_b())) {
                                // Vérification spéciale pour les outils dans les slots spéciaux
                                boolean validTool = false;
                                for (ItemStack matchStack : ingredient.func_193365_a()) {
                                    if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
                                        validTool = true;
                                        break;
                                    }
                                }
                                if (validTool) {
                                    foundInSpecial = true;
                                    specialUsed[i] = true;
                                    ingredients.remove(ingredient);
                                    break;
                                }
                            } else {
                                if (ingredient.apply(specialStack)) {
                                    foundInSpecial = true;
                                    specialUsed[i] = true;
                                    ingredients.remove(ingredient);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!foundInSpecial) {
                    return false;
                }
            }
        }
        
        // Vérifier que tous les slots restants sont vides
        for (int i = 0; i < 36; i++) {
            // Any occupied main slot left unclaimed holds a stray item, so the grid must contain
            // exactly the recipe's ingredients and nothing else.
            if (!inv.func_70301_a(i).func_190926_b() && !used[i]) {
                return false;
            }
        }
        
        // Vérification des slots spéciaux
        for (int i = 0; i < 2; i++) {
            // These checks ignore specialUsed: an enabled special slot must hold a stack that fits
            // its own ingredient, even if that stack already stood in for a main ingredient above.
            // Disabled special slots are never read, so whatever sits in them does not affect the
            // match.
            if (specialSlotUsage[i]) {
                ItemStack specialStack = inv.func_70301_a(36 + i);
                if (specialStack.func_190926_b()) {
                    return false;
                }
                
                // apply is tried first; a tool that fails it can still pass by item identity
                // against the slot ingredient's stacks.
                if (!specialSlotIngredients[i].apply(specialStack)) {
                    // Vérification spéciale pour les outils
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
        
        return ingredients.isEmpty();
    }
    
    // Méthode utilitaire pour vérifier si un item est un outil
    private boolean isTool(Item item) {
        // Three fixed items plus every BlacksmithToolItem count as tools. Matching compares them
        // by item alone, and getCraftingResult gives them a consumption amount of zero.
        return item == ModTools.MARTEAU ||
               item == ModTools.PINCE ||
               item == ModTools.SCISSORS ||
               item instanceof BlacksmithToolItem;
    }
    
    @Override
    public int getRecipeSize() {
        // Counts each enabled special slot as one more ingredient: three ingredients with only
        // slot1 enabled give 4.
        return this.func_192400_c().size() + 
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
    
    @Override
    public int getBaseXpReward() {
        // Returns the same stored value as getXpReward.
        return xpReward;
    }
    
    @Override
    public boolean usesSpecialSlot(int slotIndex) {
        // Indices outside the array, including negative ones, report false instead of throwing.
        if (slotIndex >= 0 && slotIndex < specialSlotUsage.length) {
            return specialSlotUsage[slotIndex];
        }
        return false;
    }
    
    @Override
    public String toString() {
        return "ShapelessAtelierRecipe{" +
               "output=" + this.func_77571_b().func_82833_r() +
               ", recipeId=" + recipeId +
               ", levelRequired=" + levelRequired +
               ", xpReward=" + xpReward +
               '}';
    }
    
    @Override
    public CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory) {
        // Only an inventory that is also an InventoryCrafting can be read slot by slot here. Any
        // other inventory gets the field_190927_a stack, a multiplier of 0 and no consumed slots.
        if (!(inventory instanceof InventoryCrafting)) {
            return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
        }
        
        InventoryCrafting craftMatrix = (InventoryCrafting) inventory;
        // The full match runs first, so the bookkeeping below only sees a valid layout; a failed
        // match returns the same empty result.
        if (!func_77569_a(craftMatrix, inventory.getWorld())) {
            return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
        }

        // Maps an inventory slot index to the stack in that slot that feeds the craft, with one
        // entry per slot.
        Map<Integer, ItemStack> usedIngredients = new HashMap<>();
        List<Ingredient> remainingIngredients = new ArrayList<>(this.func_192400_c());
        boolean[] used = new boolean[36];

        // Vérifier d'abord la grille principale
        for (Ingredient ingredient : new ArrayList<>(remainingIngredients)) {
            boolean found = false;
            for (int i = 0; i < 36; i++) {
                if (!used[i]) {
                    ItemStack stackInSlot = craftMatrix.func_70301_a(i);
                    if (!stackInSlot.func_190926_b()) {
                        // Vérification spéciale pour les outils
                        if (isTool(stackInSlot.func_77973_b())) {
                            for (ItemStack matchStack : ingredient.func_193365_a()) {
                                if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                                    usedIngredients.put(i, stackInSlot);
                                    used[i] = true;
                                    found = true;
                                    break;
                                }
                            }
                        } else {
                            if (ingredient.apply(stackInSlot)) {
                                usedIngredients.put(i, stackInSlot);
                                used[i] = true;
                                found = true;
                            }
                        }
                        
                        if (found) {
                            remainingIngredients.remove(ingredient);
                            break;
                        }
                    }
                }
            }
            
            // Si non trouvé dans la grille principale, vérifier les slots spéciaux
            if (!found) {
                // Special slots are not marked as claimed here, so two ingredients can resolve to
                // the same slot; put then keeps a single entry for it.
                for (int i = 0; i < 2; i++) {
                    if (specialSlotUsage[i]) {
                        ItemStack specialStack = craftMatrix.func_70301_a(36 + i);
                        if (!specialStack.func_190926_b()) {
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
                                remainingIngredients.remove(ingredient);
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
                usedIngredients.putIfAbsent(36 + i, craftMatrix.func_70301_a(36 + i));
            }
        }

        // Calculer le multiplicateur minimum
        int minMultiplier = Integer.MAX_VALUE;
        // The batch size is the smallest count among consumed non-tool stacks. For example, 5
        // items in one slot and 3 in another give 3, whatever the tools hold.
        for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
            ItemStack stack = entry.getValue();
            if (!stack.func_190926_b()) {
                // Ne pas considérer les outils dans le calcul du multiplicateur
                if (!isTool(stack.func_77973_b())) {
                    minMultiplier = Math.min(minMultiplier, stack.func_190916_E());
                }
            }
        }

        // Falls back to 1 when every consumed item is a tool or the smallest count is not
        // positive.
        if (minMultiplier == Integer.MAX_VALUE || minMultiplier <= 0) {
            minMultiplier = 1;
        }

        // Créer la liste des items consommés
        List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();
        // Each non-tool slot is listed with the batch size as its amount and each tool slot with
        // 0. With the batch of 3 above, 3 items are taken from every non-tool slot and the tools
        // are kept.
        for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
            int slotIndex = entry.getKey();
            ItemStack stack = entry.getValue();
            if (!stack.func_190926_b()) {
                // Marquer les outils comme ne devant PAS être consommés (quantité 0)
                if (!isTool(stack.func_77973_b())) {
                    consumedItems.add(new CraftingResult.ItemPosition(slotIndex, minMultiplier));
                } else {
                    consumedItems.add(new CraftingResult.ItemPosition(slotIndex, 0));
                }
            }
        }

        // Calculer le résultat final
        ItemStack craftedResult = this.func_77571_b().func_77946_l();
        // The output amount is multiplied by the batch size: a recipe yielding 2 with a batch of 3
        // gives 6.
        craftedResult.func_190920_e(craftedResult.func_190916_E() * minMultiplier);

        return new CraftingResult(craftedResult, minMultiplier, consumedItems);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        // Returns the output from func_77946_l without any batch scaling; the multiplier exists
        // only in getCraftingResult.
        return this.func_77571_b().func_77946_l();
    }
    
    /**
     * Factory pour la création de recettes shapeless via JSON
     */
    public static class RecipeFactory implements IRecipeFactory {
        /**
         * Expects a JSON object with an ingredients array, a result object and the optional keys
         * group, special_slots, level_required and xp_reward.
         */
        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            // A missing group reads as an empty string, which becomes a null group when the recipe
            // is built.
            String group = JsonUtils.func_151219_a(json, "group", "");
            
            LOGGER.debug("Parsing shapeless recipe JSON: {}", json);
            
            try {
                // Charger les ingrédients
                NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
                // The ingredients array is required; each element is resolved through
                // CraftingHelper.getIngredient with the JSON context.
                for (JsonElement element : JsonUtils.func_151214_t(json, "ingredients")) {
                    ingredients.add(CraftingHelper.getIngredient(element, context));
                }
                
                // An empty list is rejected here, because the matching method would never accept a
                // recipe without ingredients.
                if (ingredients.isEmpty()) {
                    throw new JsonParseException("No ingredients for shapeless recipe");
                }
                
                // Parser les slots spéciaux
                boolean[] specialSlotUsage = new boolean[2];
                Ingredient[] specialSlotIngredients = new Ingredient[2];
                
                // special_slots is optional, and so is each key inside it; a present key both
                // enables its slot and sets the ingredient that slot must hold.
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
                
                // Charger le résultat
                ItemStack result = ShapedRecipes.func_192405_a(JsonUtils.func_152754_s(json, "result"), true);
                
                // Extraire les paramètres spécifiques GarvaNia avec des valeurs par défaut
                int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
                // level_required defaults to 1 and xp_reward to 0 when the keys are absent.
                int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

                return new ShapelessAtelierRecipe(group.isEmpty() ? null : new ResourceLocation(group), 
                                                ingredients, result, levelRequired, xpReward,
                                                specialSlotUsage, specialSlotIngredients);
            } catch (Exception e) {
                // Parsing errors are logged together with the offending JSON and then rethrown, so
                // the failure still reaches the caller.
                LOGGER.error("Error parsing shapeless recipe: {}", e.getMessage());
                LOGGER.error("Recipe JSON: {}", json);
                e.printStackTrace();
                throw e;
            }
        }
    }
}
