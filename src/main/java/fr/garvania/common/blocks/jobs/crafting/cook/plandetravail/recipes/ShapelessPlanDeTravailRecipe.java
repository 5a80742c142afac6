package fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.cook.CookToolItem;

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

public class ShapelessPlanDeTravailRecipe extends ShapelessOreRecipe implements IPlanDeTravailRecipe {

	private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");

	private final int levelRequired;
	private final int xpReward;
	private final ResourceLocation recipeId;
	private final boolean[] specialSlotUsage; // Indique quels slots spéciaux sont utilisés
	private final Ingredient[] specialSlotIngredients; // Les ingrédients requis pour les slots spéciaux
	
	public ShapelessPlanDeTravailRecipe(ResourceLocation group, NonNullList<Ingredient> input, 
			@Nonnull ItemStack result, int levelRequired, int xpReward, 
			boolean[] specialSlotUsage, Ingredient[] specialSlotIngredients) {
		super(group, input, result);
		this.levelRequired = levelRequired;
		this.xpReward = xpReward;
		this.recipeId = group;
		this.specialSlotUsage = specialSlotUsage;
		this.specialSlotIngredients = specialSlotIngredients;
		
		// Log de création de la recette
		LOGGER.debug("Creating new ShapelessPlanDeTravailRecipe:");
		LOGGER.debug(" - Group: {}", group);
		LOGGER.debug(" - Result: {}", result.func_82833_r());
		LOGGER.debug(" - Level Required: {}", levelRequired);
		LOGGER.debug(" - XP Reward: {}", xpReward);
		LOGGER.debug(" - Special slots used: slot1={}, slot2={}", 
				specialSlotUsage[0], specialSlotUsage[1]);
	}
	
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		// Créer une copie mutable de la liste d'ingrédients
		List<Ingredient> ingredients = new ArrayList<>(this.func_192400_c());
		
		if (ingredients.isEmpty()) {	
			return false;
		}
		
		// Tracker les slots qui ont été utilisés
		boolean[] used = new boolean[36]; // 36 slots d'inventaire
		boolean[] specialUsed = new boolean[2];
		
		// Parcourir chaque ingrédient requis
		for (Iterator<Ingredient> iterator = ingredients.iterator(); iterator.hasNext();) {
			Ingredient ingredient = iterator.next();
			boolean found = false;
			
			// 1. Parcourir tous les slots d'inventaire
			for (int i = 0; i < 36; i++) {
				if (used[i]) continue; // Si déjà utilisé, passer au suivant
				
				ItemStack stackInSlot = inv.func_70301_a(i);
				if (stackInSlot.func_190926_b()) continue;
				
				// Cas spécial pour les tools
				if (isTool(stackInSlot.func_77973_b())) {
					if (ingredient.func_193365_a().length > 0) {
						for (ItemStack matchStack : ingredient.func_193365_a()) {
							if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
								used[i] = true; // Marquer comme utilisé, mais NE PAS consommer
								found = true;
								break;
							}
						}
						
						if (found) {
							iterator.remove();
							break;
						}
					}
				} 
				// Vérification normale pour les autres items
				else if (ingredient.apply(stackInSlot)) {
					used[i] = true;
					iterator.remove();
					found = true;
					break;
				}
			}
			
			// 2. Si pas trouvé, vérifier les slots spéciaux
			if (!found) {
				for (int i = 0; i < 2; i++) {
					if (specialSlotUsage[i] && !specialUsed[i]) {
						ItemStack specialStack = inv.func_70301_a(36 + i);
						if (specialStack.func_190926_b()) continue;
						
						// Cas spécial pour les tools dans les slots spéciaux
						if (isTool(specialStack.func_77973_b())) {
							for (ItemStack matchStack : ingredient.func_193365_a()) {
								if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
									iterator.remove(); // Retirer l'ingrédient de la liste
									specialUsed[i] = true;
									found = true;
									break;
								}
							}
							
							if (found) break;
						} else if (ingredient.apply(specialStack)) {
							iterator.remove();
							specialUsed[i] = true;
							found = true;
							break;
						}
					}
				}
			}
			
			if (!found) {
				return false;
			}
		}
		
		// Vérifier que tous les slots non utilisés sont vides
		for (int i = 0; i < 36; i++) {
			if (!inv.func_70301_a(i).func_190926_b() && !used[i]) {
				return false;
			}
		}
		
		// Vérifier les slots spéciaux
		for (int i = 0; i < 2; i++) {
			if (specialSlotUsage[i]) {
				ItemStack specialStack = inv.func_70301_a(36 + i);
				if (specialStack.func_190926_b()) {
					return false;
				}
				
				// Cas spécial pour les tools aussi ici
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
		
		// Si on arrive ici, la recette peut être craftée
		return ingredients.isEmpty();
	}
	
	@Override
	public CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory) {
		// Vérifier si la recette peut être craftée
		if (!(inventory instanceof InventoryCrafting)) {
			return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
		}
		
		InventoryCrafting craftMatrix = (InventoryCrafting) inventory;
		if (!this.func_77569_a(craftMatrix, inventory.getWorld())) {
			return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
		}
		
		// Stocker les stacks utilisés pour chaque slot
		Map<Integer, ItemStack> usedIngredients = new HashMap<>();
		List<Ingredient> remainingIngredients = new ArrayList<>(this.func_192400_c());
		
		// Marquer les slots comme utilisés
		boolean[] used = new boolean[36];
		
		// Parcourir chaque ingrédient pour stocker les stacks utilisés
		for (Iterator<Ingredient> iterator = remainingIngredients.iterator(); iterator.hasNext();) {
			Ingredient ingredient = iterator.next();
			boolean found = false;
			
			// 1. Chercher dans les slots d'inventaire
			for (int i = 0; i < 36; i++) {
				if (used[i]) continue;
				
				ItemStack stackInSlot = craftMatrix.func_70301_a(i);
				if (stackInSlot.func_190926_b()) continue;
				
				if (isTool(stackInSlot.func_77973_b())) {
					for (ItemStack matchStack : ingredient.func_193365_a()) {
						if (stackInSlot.func_77973_b() == matchStack.func_77973_b()) {
							usedIngredients.put(i, stackInSlot);
							used[i] = true;
							found = true;
							break;
						}
					}
				} else if (ingredient.apply(stackInSlot)) {
					usedIngredients.put(i, stackInSlot);
					used[i] = true;
					found = true;
				}
				
				if (found) {
					iterator.remove();
					break;
				}
			}
			
			// 2. Si pas trouvé, chercher dans les slots spéciaux
			if (!found) {
				for (int i = 0; i < 2; i++) {
					if (specialSlotUsage[i]) {
						ItemStack specialStack = craftMatrix.func_70301_a(36 + i);
						if (specialStack.func_190926_b()) continue;
						
						if (isTool(specialStack.func_77973_b())) {
							for (ItemStack matchStack : ingredient.func_193365_a()) {
								if (specialStack.func_77973_b() == matchStack.func_77973_b()) {
									usedIngredients.put(36 + i, specialStack);
									found = true;
									break;
								}
							}
						} else if (ingredient.apply(specialStack)) {
							usedIngredients.put(36 + i, specialStack);
							found = true;
						}
						
						if (found) {
							iterator.remove();
							break;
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

		// Calculer le multiplicateur
		int minMultiplier = Integer.MAX_VALUE;
		
		// 1. Parcourir les ingrédients utilisés pour déterminer le multiplicateur minimal
		for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
			ItemStack stack = entry.getValue();
			
			// Ne pas considérer les tools pour le multiplicateur
			if (!stack.func_190926_b() && !isTool(stack.func_77973_b())) {
				minMultiplier = Math.min(minMultiplier, stack.func_190916_E());
			}
		}
		
		// Si aucun ingrédient ou seulement des tools, le multiplicateur est 1
		if (minMultiplier == Integer.MAX_VALUE || minMultiplier <= 0) {
			minMultiplier = 1;
		}
		
		// Préparer la liste des items consommés
		List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();
		
		// 2. Parcourir à nouveau pour ajouter les items consommés
		for (Map.Entry<Integer, ItemStack> entry : usedIngredients.entrySet()) {
			int slotIndex = entry.getKey();
			ItemStack stack = entry.getValue();
			
			// Ne pas ajouter les tools à la liste des items consommés
			if (!stack.func_190926_b() && !isTool(stack.func_77973_b())) {
				consumedItems.add(new CraftingResult.ItemPosition(slotIndex, minMultiplier));
			} else if (!stack.func_190926_b() && isTool(stack.func_77973_b())) {
				// Ajouter avec quantité 0 pour que le slot ne soit pas consommé
				consumedItems.add(new CraftingResult.ItemPosition(slotIndex, 0));
			}
		}
		
		// Préparer l'item résultant
		ItemStack craftedResult = this.func_77571_b().func_77946_l();
		craftedResult.func_190920_e(craftedResult.func_190916_E() * minMultiplier);
		
		return new CraftingResult(craftedResult, minMultiplier, consumedItems);
	}
	
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return this.func_77571_b().func_77946_l();
	}
	
	@Override
	public int getRecipeSize() {
		return this.func_192400_c().size() + (specialSlotUsage[0] ? 1 : 0) + (specialSlotUsage[1] ? 1 : 0);
	}
	
	@Override
	public boolean matches(IGarvaNiaCraftingInventory inventory, World worldIn) {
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

	private boolean isTool(Item item) {
		return item == ModTools.COUTEAU_CUISINE ||
				item == ModTools.EMINCEUR ||
				item == ModTools.FILET_DE_SOLE ||
				item == ModTools.BOL_CUISINE ||
				item instanceof CookToolItem;
	}
	
	@Override
	public String toString() {
		return "ShapelessPlanDeTravailRecipe{" +
				"output=" + this.func_77571_b().func_82833_r() +
				", recipeId=" + recipeId +
				", levelRequired=" + levelRequired +
				", xpReward=" + xpReward +
				'}';
	}
	
	// Classe Factory pour la désérialisation des recettes
	public static class RecipeFactory implements IRecipeFactory {

		@Override
		public IRecipe parse(JsonContext context, JsonObject json) {
			String group = JsonUtils.func_151219_a(json, "group", "");

			try {
				NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
				for (JsonElement element : JsonUtils.func_151214_t(json, "ingredients")) {
					ingredients.add(CraftingHelper.getIngredient(element, context));
				}

				if (ingredients.isEmpty()) {
					throw new JsonParseException("No ingredients for shapeless recipe");
				}

				// Chargement des ingrédients des slots spéciaux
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

				ItemStack result = ShapedRecipes.func_192405_a(JsonUtils.func_152754_s(json, "result"), true);
				int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
				int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

				return new ShapelessPlanDeTravailRecipe(
						group.isEmpty() ? null : new ResourceLocation(group),
						ingredients,
						result,
						levelRequired,
						xpReward,
						specialSlotUsage,
						specialSlotIngredients
						);
			} catch(Exception e) {
				LOGGER.error("Error parsing recipe: {}", e.getMessage());
				e.printStackTrace();
				throw e;
			}
		}
	}
}
