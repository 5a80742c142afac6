/*
 * Defines a shapeless workbench recipe that carries a required job level, an XP reward and up to
 * two extra slots (indices 36 and 37) beyond the 36 regular slots. Matching assigns each listed
 * ingredient to one unused regular slot, falls back to a flagged extra slot, then rejects leftover
 * regular items and checks each flagged extra slot against its own ingredient. Tools recognised by
 * isTool match by item alone and are recorded with zero consumption. getCraftingResult repeats the
 * matching to learn which slot fed which ingredient, then scales output and consumption by the
 * smallest non-tool stack count.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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

public class ShapelessPaillasseRecipe extends ShapelessOreRecipe implements IPaillasseRecipe {
   private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
   private final int levelRequired;
   private final int xpReward;
   private final ResourceLocation recipeId;
   /**
    * Two flags: index 0 governs slot 36 ("slot1" in JSON), index 1 governs slot 37 ("slot2"); the
    * constructor and getRecipeSize read both entries, so the array needs at least two.
    */
   private final boolean[] specialSlotUsage;
   /**
    * Holds one ingredient per flagged extra slot; the factory leaves entries for unflagged slots
    * null, so every read is guarded by the matching flag.
    */
   private final Ingredient[] specialSlotIngredients;

   public ShapelessPaillasseRecipe(ResourceLocation group, NonNullList<Ingredient> input, @Nonnull ItemStack result, int levelRequired, 
                                  int xpReward, boolean[] specialSlotUsage, Ingredient[] specialSlotIngredients) {
      super(group, input, result);
      this.levelRequired = levelRequired;
      this.xpReward = xpReward;
      // The group location doubles as the recipe id shown by toString, and may be null when the
      // JSON has no group.
      this.recipeId = group;
      this.specialSlotUsage = specialSlotUsage;
      this.specialSlotIngredients = specialSlotIngredients;
      
      LOGGER.debug("Creating new ShapelessPaillasseRecipe:");
      LOGGER.debug(" - Group: {}", group);
      LOGGER.debug(" - Result: {}", result.func_82833_r());
      LOGGER.debug(" - Level Required: {}", levelRequired);
      LOGGER.debug(" - XP Reward: {}", xpReward);
      LOGGER.debug(" - Special slots used: slot1={}, slot2={}", specialSlotUsage[0], specialSlotUsage[1]);
   }

   /**
    * Greedy matching: ingredients are taken in list order and each grabs the first unused slot
    * that fits, with no backtracking, so a broad ingredient listed first can claim a slot a
    * narrower later one needed.
    */
   public boolean func_77569_a(InventoryCrafting inv, World world) {
      // Works on a copy so removing matched ingredients never alters the recipe's own list.
      List<Ingredient> ingredients = new ArrayList<>(this.func_192400_c());
      if (ingredients.isEmpty()) {
         return false;
      }

      boolean[] used = new boolean[36];
      // Tracked separately so one extra-slot stack cannot satisfy two list ingredients during this
      // pass.
      boolean[] specialUsed = new boolean[2];
      
      Iterator<Ingredient> iterator = ingredients.iterator();
      while (iterator.hasNext()) {
         Ingredient ingredient = iterator.next();
         boolean found = false;
         
       for(int i = 0; i < 36; ++i) {
            if (!used[i]) {
               ItemStack stackInSlot = inv.func_70301_a(i);
               if (!stackInSlot.func_190926_b()) {
                  // Special handling for tools
                  if (isTool(stackInSlot.func_77973_b())) {
                     // A tool is compared by item identity against the ingredient's listed stacks,
                     // ignoring damage; an ingredient listing no stacks can never be met by a
                     // tool.
                     if (ingredient.func_193365_a().length > 0) {
                        for(ItemStack matchStack : ingredient.func_193365_a()) {
                           if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                              used[i] = true;
                              found = true;
                              break;
                           }
                        }
                        if (found) {
                           // Removing through the iterator keeps the outer loop valid; the break
                           // stops the scan after the first claimed slot.
                           iterator.remove();
                           break;
                        }
                     }
                  } else {
                     // Regular ingredients
                     if (ingredient.apply(stackInSlot)) {
                        used[i] = true;
                        iterator.remove();
                        found = true;
                        break;
                     }
                  }
               }
            }
         }

         // Check special slots if the ingredient wasn't found in regular slots
         if (!found) {
            boolean foundInSpecial = false;
            for(int i = 0; i < 2; i++) {
               // Only slots flagged in specialSlotUsage are considered as a fallback.
               if (specialSlotUsage[i] && !specialUsed[i]) {
                  ItemStack specialStack = inv.func_70301_a(36 + i);
                  if (!specialStack.func_190926_b()) {
                     // Special handling for tools in special slots
                     if (isTool(specialStack.func_77973_b())) {
                        for(ItemStack matchStack : ingredient.func_193365_a()) {
                           if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
                              iterator.remove();
                              specialUsed[i] = true;
                              foundInSpecial = true;
                              break;
                           }
                        }
                        if (foundInSpecial) {
                           break;
                        }
                     } else {
                        if (ingredient.apply(specialStack)) {
                           iterator.remove();
                           specialUsed[i] = true;
                           foundInSpecial = true;
                           break;
                        }
                     }
                  }
               }
            }
            
            // An ingredient found in neither regular nor extra slots ends the match at once.
            if (!foundInSpecial) {
               return false;
            }
         }
      }

      // Verify no extra items in regular slots
      for(int i = 0; i < 36; ++i) {
         if (!inv.func_70301_a(i).func_190926_b() && !used[i]) {
            return false;
         }
      }
      
      // Verify special slots usability
      for(int i = 0; i < 2; i++) {
         // Each flagged extra slot must be filled and must match its own ingredient, independently
         // of whether a list ingredient already used the same stack above.
         if (specialSlotUsage[i]) {
            ItemStack specialStack = inv.func_70301_a(36 + i);
            if (specialStack.func_190926_b()) {
               return false;
            }
            
            if (!specialSlotIngredients[i].apply(specialStack)) {
               // Tools match by item only, ignoring damage and other stack data
               boolean isToolMatch = false;
               if (isTool(specialStack.func_77973_b())) {
                  for(ItemStack matchStack : specialSlotIngredients[i].func_193365_a()) {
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

      // Every ingredient was either removed or caused an early false, so this check only confirms
      // the list was emptied.
      return ingredients.isEmpty();
   }

   /**
    * True for the four named items or any MedicToolItem instance.
    */
   private boolean isTool(Item item) {
      return item == ModTools.SCISSORS || 
             item == ModTools.SCALPEL || 
             item == ModTools.SICKLE || 
             item == ModTools.GOLDEN_SICKLE ||
             item instanceof MedicToolItem;
   }

   @Override
   public int getRecipeSize() {
      // List ingredients plus flagged extra slots; for example three ingredients with only slot1
      // flagged gives 3 + 1 + 0 = 4.
      return this.func_192400_c().size() + 
             (specialSlotUsage[0] ? 1 : 0) + 
             (specialSlotUsage[1] ? 1 : 0);
   }

   @Override
   public int getLevelRequired() {
      return this.levelRequired;
   }

   @Override
   public int getXpReward() {
      return this.xpReward;
   }

   @Override
   public int getBaseXpReward() {
      // Returns the same stored value as getXpReward; nothing here scales it.
      return this.xpReward;
   }

   @Override
   public CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory) {
      // A non-crafting inventory or a failed match both yield an empty stack, multiplier 0 and no
      // consumed positions.
      if (!(inventory instanceof InventoryCrafting)) {
         return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
      }

      InventoryCrafting craftMatrix = (InventoryCrafting)inventory;
      if (!this.func_77569_a(craftMatrix, inventory.getWorld())) {
         return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
      }

      // Maps slot index to the stack that satisfied an ingredient; keys 0 to 35 are regular slots,
      // 36 and 37 the extra slots.
      Map<Integer, ItemStack> usedIngredients = new HashMap<>();
      List<Ingredient> remainingIngredients = new ArrayList<>(this.func_192400_c());
      boolean[] used = new boolean[36];

      Iterator<Ingredient> iterator = remainingIngredients.iterator();
      while (iterator.hasNext()) {
         Ingredient ingredient = iterator.next();
         // Repeats the matching walk from func_77569_a, but this time keeps which slot each
         // ingredient came from.
         boolean found = false;
         
         // Check regular slots first
       for(int i = 0; i < 36; ++i) {
            if (!used[i]) {
               ItemStack stackInSlot = craftMatrix.func_70301_a(i);
               if (!stackInSlot.func_190926_b()) {
                  // Cas spécial pour les outils
                  if (isTool(stackInSlot.func_77973_b())) {
                     for(ItemStack matchStack : ingredient.func_193365_a()) {
                        if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
                           usedIngredients.put(i, stackInSlot);
                           used[i] = true;
                           found = true;
                           break;
                        }
                     }
                  } else {
                     // Traitement standard pour les autres items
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
            }
         }
         
         // Check special slots if not found in regular slots
         if (!found) {
            for(int i = 0; i < 2; i++) {
               if (specialSlotUsage[i]) {
                  ItemStack specialStack = craftMatrix.func_70301_a(36 + i);
                  if (!specialStack.func_190926_b()) {
                     if (isTool(specialStack.func_77973_b())) {
                        for(ItemStack matchStack : ingredient.func_193365_a()) {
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
         }
      }

      // Les objets requis dans les slots spéciaux sont utilisés eux aussi
      for(int i = 0; i < 2; i++) {
         if (specialSlotUsage[i]) {
            usedIngredients.putIfAbsent(36 + i, craftMatrix.func_70301_a(36 + i));
         }
      }

      // The batch size is the smallest count among non-tool stacks: stacks of 3 and 5 plus a
      // scalpel give 3.
      int minMultiplier = Integer.MAX_VALUE;
      for(Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
         ItemStack stack = entry.getValue();
         if (!stack.func_190926_b() && !isTool(stack.func_77973_b())) {
            minMultiplier = Math.min(minMultiplier, stack.func_190916_E());
         }
      }
      
      // If every used stack is a tool, nothing lowered the value from MAX_VALUE, so one craft is
      // assumed.
      if (minMultiplier == Integer.MAX_VALUE || minMultiplier <= 0) {
         minMultiplier = 1;
      }

      List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();
      for(Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
         int slotIndex = entry.getKey();
         ItemStack stack = entry.getValue();
         
         if (!stack.func_190926_b()) {
            if (!isTool(stack.func_77973_b())) {
               consumedItems.add(new CraftingResult.ItemPosition(slotIndex, minMultiplier));
            } else {
               // Tools are listed with 0 so their position is known but they are not consumed.
               consumedItems.add(new CraftingResult.ItemPosition(slotIndex, 0));
            }
         }
      }

      // The stored output is copied before resizing so the recipe's own stack is not changed; an
      // output of 2 with multiplier 3 becomes 6.
      ItemStack craftedResult = this.func_77571_b().func_77946_l();
      craftedResult.func_190920_e(craftedResult.func_190916_E() * minMultiplier);
      
      return new CraftingResult(craftedResult, minMultiplier, consumedItems);
   }

   @Override
   public ItemStack func_77572_b(InventoryCrafting inv) {
      // Returns one unscaled copy; batch scaling happens only in getCraftingResult.
      return this.func_77571_b().func_77946_l();
   }

   @Override
   public boolean usesSpecialSlot(int slotIndex) {
      // Indices outside the flag array return false instead of throwing.
      if (slotIndex >= 0 && slotIndex < specialSlotUsage.length) {
         return specialSlotUsage[slotIndex];
      }
      return false;
   }
   
   @Override
   public String toString() {
      return "ShapelessPaillasseRecipe{" +
             "output=" + this.func_77571_b().func_82833_r() +
             ", recipeId=" + recipeId +
             ", levelRequired=" + levelRequired +
             ", xpReward=" + xpReward +
             '}';
   }

   /**
    * Builds recipes from JSON with "ingredients", optional "special_slots", "result",
    * "level_required" and "xp_reward".
    */
   public static class RecipeFactory implements IRecipeFactory {
      public IRecipe parse(JsonContext context, JsonObject json) {
         // A missing group reads as empty and is later passed to the constructor as a null
         // location.
         String group = JsonUtils.func_151219_a(json, "group", "");
         LOGGER.debug("Parsing shapeless recipe JSON: {}", json);
         
         try {
            NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
            for(JsonElement element : JsonUtils.func_151214_t(json, "ingredients")) {
               ingredients.add(CraftingHelper.getIngredient(element, context));
            }
            
            // An empty ingredient array is rejected here, since matching would otherwise always
            // fail.
            if (ingredients.isEmpty()) {
               throw new JsonParseException("No ingredients for shapeless recipe");
            }
            
            boolean[] specialSlotUsage = new boolean[2];
            Ingredient[] specialSlotIngredients = new Ingredient[2];
            
            if (json.has("special_slots")) {
               JsonObject specialSlots = JsonUtils.func_152754_s(json, "special_slots");
               // Presence of the key alone flags the slot; its value is parsed as a normal
               // ingredient.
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
            // Defaults when absent: level 1 and XP 0.
            int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
            int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);
            
            return new ShapelessPaillasseRecipe(
                group.isEmpty() ? null : new ResourceLocation(group), 
                ingredients, 
                result, 
                levelRequired, 
                xpReward,
                specialSlotUsage,
                specialSlotIngredients
            );
         } catch (Exception e) {
            LOGGER.error("Error parsing shapeless recipe: {}", e.getMessage());
            LOGGER.error("Recipe JSON: {}", json);
            e.printStackTrace();
            throw e;
         }
      }
   }
}
