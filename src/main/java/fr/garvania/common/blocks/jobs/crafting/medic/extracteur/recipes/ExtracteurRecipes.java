/*
 * Holds one shared table of extractor recipes, mapping an input stack to an output stack, with an
 * experience value stored per output. The private constructor registers six recipes when the class
 * loads. Each lookup then walks a map entry by entry through compareItemStacks, matching on item
 * and meta.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.extracteur.recipes;

import com.google.common.collect.Maps;

import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModTools;

import java.util.Map;

import net.minecraft.item.ItemStack;

public class ExtracteurRecipes {

	/**
	 * Eager singleton: getInstance always returns this object, so recipes added later through
	 * addExtracteurRecipe are seen by every caller.
	 */
	private static final ExtracteurRecipes INSTANCE = new ExtracteurRecipes();
	private final Map<ItemStack, ItemStack> extractingList = Maps.<ItemStack, ItemStack>newHashMap();
	/**
	 * Keyed by output stack rather than input, so getExtracteurExperience must be given a result
	 * stack.
	 */
	private final Map<ItemStack, Float> experienceList = Maps.<ItemStack, Float>newHashMap();

	public static ExtracteurRecipes getInstance() {
		return INSTANCE;
	}

	private ExtracteurRecipes() {
		this.addExtracteurRecipe(new ItemStack(ModItems.NARCOBERRY),
				new ItemStack(ModItems.POUDRE_NARCOTIQUE), 2, 15.0F);
		this.addExtracteurRecipe(new ItemStack(ModItems.POUDRE_ANCOLI),
				new ItemStack(ModItems.ALCOOL_DESINFECTER), 2, 16.0F);
		this.addExtracteurRecipe(new ItemStack(ModBlocks.POLLEN_PRISMATIQUE), new ItemStack(ModItems.REMEDE), 2, 18.0F);
		this.addExtracteurRecipe(new ItemStack(ModItems.POUDRE_LAVANDE), new ItemStack(ModItems.EXTRAIT_LAVANDE), 2, 18.0F);
		this.addExtracteurRecipe(new ItemStack(ModItems.POUDRE_FEU), new ItemStack(ModItems.EXTRAIT_FEU), 2, 19.0F);
		this.addExtracteurRecipe(new ItemStack(ModItems.TOXINE_BOTULIQUE),
				new ItemStack(ModTools.POTION_POISON), 2, 19.0F);
	}

	public void addExtracteurRecipe(ItemStack input, ItemStack Output, int amount, float experience) {
		// getExtracteurResult returns the exact ItemStack.field_190927_a constant on a miss, so a
		// reference mismatch here means the input already matches a recipe. The new recipe is then
		// ignored, and the first registration for an item wins.
		if (this
				.getExtracteurResult(input) != ItemStack.field_190927_a) {
			return;
		} else {
			this.extractingList.put(input, Output);
			this.experienceList.put(Output, Float.valueOf(experience));
		}
	}

	public ItemStack getExtracteurResult(ItemStack stack) {
        System.out.println("[ExtracteurRecipes] Recherche recette pour: " + stack);
        for (Map.Entry<ItemStack, ItemStack> entry : this.extractingList.entrySet()) {
            System.out.println("[ExtracteurRecipes] Comparaison avec: " + entry.getKey());
            if (this.compareItemStacks(stack, entry.getKey())) {
                System.out.println("[ExtracteurRecipes] Recette trouvée! Résultat: " + entry.getValue());
                // The first matching entry in map iteration order supplies the result.
                return entry.getValue().func_77946_l();
            }
        }
        System.out.println("[ExtracteurRecipes] Aucune recette trouvée");
        // A miss returns the shared constant that addExtracteurRecipe tests against by reference.
        return ItemStack.field_190927_a;
    }

	private boolean compareItemStacks(ItemStack stack1, ItemStack stack2) {
        // If either stack is empty, as the log below reports, the result is false, so an empty
        // input never finds a recipe.
        if (!stack1.func_190926_b() && !stack2.func_190926_b()) {
            boolean result = stack2.func_77973_b() == stack1.func_77973_b() &&
                (stack2.func_77960_j() == 32767 || stack2.func_77960_j() == stack1.func_77960_j());
            System.out.println("[ExtracteurRecipes] Comparaison stacks:");
            System.out.println(" - Stack1: " + stack1.func_77973_b() + " (meta: " + stack1.func_77960_j() + ")");
            System.out.println(" - Stack2: " + stack2.func_77973_b() + " (meta: " + stack2.func_77960_j() + ")");
            System.out.println(" - Résultat: " + result);
            return result;
        }
        System.out.println("[ExtracteurRecipes] Un des stacks est vide");
        return false;
    }

	/**
	 * @return The list of extracting results.
	 */
	public Map<ItemStack, ItemStack> getDualExtractingList() {
		// Returns the field's own map, so a caller that changes it changes the singleton's
		// recipes, but not experienceList.
		return this.extractingList;
	}

	public float getExtracteurExperience(ItemStack stack) {
		// Compares the given stack against output keys with the same item-and-meta rule; no match,
		// including an empty stack, yields 0.0F.
		for (Map.Entry<ItemStack, Float> entry : this.experienceList.entrySet()) {
			if (this.compareItemStacks(stack, entry.getKey())) {
				return ((Float) entry.getValue()).floatValue();
			}
		}
		return 0.0F;
	}
}
