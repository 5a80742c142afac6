package fr.garvania.common.blocks.jobs.crafting.cook.fut.recipes;

import com.google.common.collect.Maps;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Singleton holding the fermentation recipes. Each recipe is exactly four ingredients in any
 * order, mapped to a result, a job level requirement and an experience value.
 */
public class FutRecipes {

    private static final FutRecipes INSTANCE = new FutRecipes();
    private final Map<RecipeKey, ItemStack> fermentingList = Maps.<RecipeKey, ItemStack>newHashMap();
    /**
     * Keyed by result stack. getFutExperience does not look entries up by map key; it scans them
     * and matches on item and metadata.
     */
    private final Map<ItemStack, Float> experienceList = Maps.<ItemStack, Float>newHashMap();
    private final Map<RecipeKey, Integer> levelRequirements = Maps.<RecipeKey, Integer>newHashMap();

    public static FutRecipes getInstance()
    {
        return INSTANCE;
    }

    private FutRecipes()
    {
        // Ajout des recettes de base - une pour le cola et une pour le vin
        // Recette pour le cola (4 ingrédients)
        this.addFutRecipe(new ItemStack[]{
                new ItemStack(ModFoods.SUCRE_CUISINE),
                new ItemStack(ModItems.POLLEN_LUPIN),
                new ItemStack(ModItems.POLLEN_ROSE_ROUGE),
                new ItemStack(ModFoods.RONDELLE_CITRON)
        }, new ItemStack(ModBeverages.COLA), 7, 18.0F);
        // All four wine ingredients are the same item. compareRecipes pairs each input with a
        // distinct recipe slot, so every one of the four inputs must be RAISIN.
        this.addFutRecipe(new ItemStack[]{new ItemStack(ModFoods.RAISIN), new ItemStack(ModFoods.RAISIN), new ItemStack(ModFoods.RAISIN), new ItemStack(ModFoods.RAISIN)}, new ItemStack(ModBeverages.BOUTEILLE_VIN_ROUGE), 10, 19.0F);
    }

    /**
     * Ajoute une recette de fermentation.
     */
    public void addFutRecipe(ItemStack[] ingredients, ItemStack resultStack, int levelRequirement, float experience)
    {
        // All lookups also reject arrays that are not length four, so a recipe of any other size
        // could never be matched.
        if (ingredients.length != 4) {
            throw new IllegalArgumentException("La recette de fermentation doit avoir exactement 4 ingr\u00e9dients");
        }

        RecipeKey key = new RecipeKey(ingredients);

        // If these ingredients already match a recipe in any order, the new recipe is dropped
        // without error and none of the three maps change. The first registration wins.
        if (this.getFutResult(ingredients) != ItemStack.field_190927_a) return;
        this.fermentingList.put(key, resultStack);
        this.experienceList.put(resultStack, Float.valueOf(experience));
        this.levelRequirements.put(key, levelRequirement);
    }

    /**
     * Returns the first recipe matching in any order and ignores the job level. If several recipes
     * match, HashMap iteration order decides which one wins.
     */
    public ItemStack getFutResult(ItemStack[] ingredients)
    {
        // A wrong size gives the empty result here, whereas addFutRecipe throws.
        if (ingredients.length != 4) return ItemStack.field_190927_a;

        RecipeKey key = new RecipeKey(ingredients);

        for (Map.Entry<RecipeKey, ItemStack> entry : this.fermentingList.entrySet())
        {
            if (compareRecipes(key, entry.getKey())) {
                return entry.getValue().func_77946_l();
            }
        }

        return ItemStack.field_190927_a;
    }

    /**
     * Obtient le résultat de fermentation pour les ingrédients et un joueur spécifique.
     * Vérifie que le joueur a le niveau requis pour la recette.
     */
    public ItemStack getFutResult(ItemStack[] ingredients, EntityPlayer player)
    {
        if (ingredients.length != 4) return ItemStack.field_190927_a;

        RecipeKey key = new RecipeKey(ingredients);

        for (Map.Entry<RecipeKey, ItemStack> entry : this.fermentingList.entrySet())
        {
            if (compareRecipes(key, entry.getKey())) {
                // Vérifier le niveau du joueur
                if (player != null && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
                    IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                    // The level comes from a second order-insensitive scan of levelRequirements,
                    // which falls back to 1.
                    int requiredLevel = this.getLevelRequirement(ingredients);

                    if (mpData != null && mpData.getJobLevel() >= requiredLevel) {
                        return entry.getValue().func_77946_l();
                    } else {
                        return ItemStack.field_190927_a; // Niveau insuffisant
                    }
                } else {
                    // Si pas de joueur ou pas de capacité, autoriser quand même
                    return entry.getValue().func_77946_l();
                }
            }
        }

        return ItemStack.field_190927_a;
    }

    /**
     * Obtient le niveau requis pour une recette donnée.
     */
    public int getLevelRequirement(ItemStack[] ingredients)
    {
        // Both a wrong-size array and an unknown recipe give level 1.
        if (ingredients.length != 4) return 1;

        RecipeKey key = new RecipeKey(ingredients);

        for (Map.Entry<RecipeKey, Integer> entry : this.levelRequirements.entrySet())
        {
            if (compareRecipes(key, entry.getKey()))
            {
                return entry.getValue();
            }
        }

        return 1; // Niveau par défaut si la recette n'est pas trouvée
    }

    /**
     * Compare deux recettes pour vérifier si elles sont équivalentes.
     * L'ordre des ingrédients n'a pas d'importance.
     * 
     * Support des items avec métadonnées spéciales (OreDict wildcards).
     * Si une métadonnée est stockée comme 32767, elle accepte n'importe quelle métadonnée dans l'input.
     */
    private boolean compareRecipes(RecipeKey recipe1, RecipeKey recipe2)
    {
        ItemStack[] ingredients1 = recipe1.getIngredients();
        ItemStack[] ingredients2 = recipe2.getIngredients();

        // Vérifier que tous les ingrédients de recipe1 sont présents dans recipe2
        boolean[] used = new boolean[ingredients2.length];
        // Greedy pairing: each input claims the first unused slot it matches. used[] stops two
        // inputs claiming the same slot, so three RAISIN plus another item fails against four
        // RAISIN.
        for (ItemStack item1 : ingredients1)
        {
            boolean found = false;

            for (int i = 0; i < ingredients2.length; i++)
            {
                if (!used[i] && compareItemStacks(item1, ingredients2[i]))
                {
                    used[i] = true;
                    found = true;
                    break;
                }
            }

            if (!found)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Compare deux ItemStack en prenant en compte les OreDict wildcards (32767 métadonnée).
     * Si l'ingrédient dans la recette a métadonnée 32767, accepte n'importe quelle métadonnée.
     */
    private boolean compareItemStacks(ItemStack input, ItemStack recipeIngredient)
    {
        // L'ingrédient dans la recette doit correspondre à l'item de l'input
        if (recipeIngredient.func_77973_b() != input.func_77973_b()) {
            // Different items never match, whatever their metadata.
            return false;
        }

        // Vérifier la métadonnée
        int recipeMeta = recipeIngredient.func_77960_j();
        int inputMeta = input.func_77960_j();

        // 32767 (OreDictionary.WILDCARD_VALUE) accepte toutes les métadonnées
        return recipeMeta == 32767 || recipeMeta == inputMeta;
    }

    /**
     * Returns the map itself. Entries put through it skip the size and duplicate checks and get no
     * level or experience entry.
     */
    public Map<RecipeKey, ItemStack> getFermentingList()
    {
        return this.fermentingList;
    }

    /**
     * Returns 0 when no recorded result matches. A stored result with metadata 32767 matches any
     * metadata.
     */
    public float getFutExperience(ItemStack stack)
    {
        for (Map.Entry<ItemStack, Float> entry : this.experienceList.entrySet()) {
            if (compareItemStacks(stack, entry.getKey())) {
                return entry.getValue().floatValue();
            }
        }

        return 0.0F;
    }

    /**
     * Classe pour représenter une clé de recette basée sur 4 ingrédients
     */
    public static class RecipeKey
    {
        private final ItemStack[] ingredients;

        public RecipeKey(ItemStack[] ingredients)
        {
            // The array is stored as given. Changing it later changes this key's equals and
            // hashCode.
            this.ingredients = ingredients;
        }

        public ItemStack[] getIngredients()
        {
            return ingredients;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RecipeKey recipeKey = (RecipeKey) o;
            // Equality follows array order and each element's equals. Recipe lookups do not use
            // this; they scan entries with compareRecipes.
            return Arrays.equals(ingredients, recipeKey.ingredients);
        }

        @Override
        public int hashCode()
        {
            return Arrays.hashCode(ingredients);
        }
    }
}
