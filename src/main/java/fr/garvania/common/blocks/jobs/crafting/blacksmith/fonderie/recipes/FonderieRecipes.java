/*
 * Holds the foundry's recipe table as one shared instance. Each input stack maps to a result, a
 * required job level, a set of allowed jobs and a mould flag, while experience is keyed by the
 * result stack. The private constructor registers the built-in recipes through addFonderieRecipe,
 * and every shorter overload ends in the full one. Each lookup scans its map and matches by item
 * and metadata, so the stacks do not have to be the same objects. Missing entries fall back to
 * defaults: an empty result, level 1, blacksmith only, mould required and zero experience.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.recipes;

import com.google.common.collect.Maps;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModItems;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class FonderieRecipes {

    /**
     * Built eagerly, so the recipes exist as soon as the class loads.
     */
    private static final FonderieRecipes INSTANCE = new FonderieRecipes();
    /**
     * These maps have ItemStack keys but are never looked up by key; every read scans the entries
     * with compareItemStacks.
     */
    private final Map<ItemStack, ItemStack> smeltingList = Maps.newHashMap();
    private final Map<ItemStack, Float> experienceList = Maps.newHashMap();
    private final Map<ItemStack, Integer> levelRequirements = Maps.newHashMap();
    private final Map<ItemStack, Set<GarvaNiaJobs>> allowedJobs = Maps.newHashMap();
    private final Map<ItemStack, Boolean> requiresMouldMap = Maps.newHashMap();

    public static FonderieRecipes getInstance()
    {
        return INSTANCE;
    }

    private FonderieRecipes()
    {
        // Recipes du blacksmith
        addFonderieRecipe(new ItemStack(ModItems.FER_BRUT), new ItemStack(ModItems.FER_RAFFINE), 2, 11.0F,
                new GarvaNiaJobs[] { GarvaNiaJobs.BLACKSMITH }, true);  // Fer
        // The four blacksmith recipes all need level 2 and a mould, and they differ only in
        // experience.
        addFonderieRecipe(new ItemStack(ModItems.OR_BRUT), new ItemStack(ModItems.OR_RAFFINE), 2, 12.0F,
                new GarvaNiaJobs[] { GarvaNiaJobs.BLACKSMITH }, true);  // Or
        addFonderieRecipe(new ItemStack(ModItems.DIAMANT_BRUT), new ItemStack(ModItems.DIAMANT_RAFFINE), 2, 11.0F,
                new GarvaNiaJobs[] { GarvaNiaJobs.BLACKSMITH }, true);  // Diamant
        addFonderieRecipe(new ItemStack(ModItems.OBSIDIENNE_BRUT), new ItemStack(ModItems.OBSIDIENNE_POLIE), 2, 11.0F,
                new GarvaNiaJobs[] { GarvaNiaJobs.BLACKSMITH }, true);  // Obsidienne

        // Recette du medic
        addFonderieRecipe(new ItemStack(Blocks.field_150354_m), new ItemStack(ModItems.VERRE, 4), 4, 13.0F,
                new GarvaNiaJobs[] { GarvaNiaJobs.MEDIC }, false);
    }

    /**
     * Ajoute une recette de smelting avec configuration complète
     */
    public void addFonderieRecipe(ItemStack input, ItemStack result, int levelRequired, float experience,
                                  GarvaNiaJobs[] jobs, boolean requiresMould)
    {
        // A recipe whose input already matches an existing one is ignored, so the first
        // registration wins. The identity test works because getFonderieResult returns the EMPTY
        // constant itself when nothing matches.
        if (this.getFonderieResult(input) != ItemStack.field_190927_a) return;

        this.smeltingList.put(input, result);
        // Experience is keyed by the result, so getFonderieExperience must be given the output
        // stack.
        this.experienceList.put(result, experience);
        this.levelRequirements.put(input, levelRequired);
        this.requiresMouldMap.put(input, requiresMould);

        // The jobs array becomes a set, so repeated jobs collapse into one entry.
        Set<GarvaNiaJobs> jobSet = new HashSet<>(Arrays.asList(jobs));
        this.allowedJobs.put(input, jobSet);
    }

    /**
     * Ajoute une recette de smelting simple
     */
    public void addFonderieRecipe(ItemStack input, ItemStack result, float experience)
    {
        // Defaults to level 1, blacksmith only, with a mould required.
        this.addFonderieRecipe(input, result, 1, experience, new GarvaNiaJobs[] { GarvaNiaJobs.BLACKSMITH }, true);
    }

    /**
     * Overload pour spécifier le niveau requis
     */
    public void addFonderieRecipe(ItemStack input, ItemStack result, int levelRequired, float experience)
    {
        // Uses the same defaults, except for the given level.
        this.addFonderieRecipe(input, result, levelRequired, experience, new GarvaNiaJobs[] { GarvaNiaJobs.BLACKSMITH }, true);
    }

    /**
     * Overload pour spécifier les métiers autorisés
     */
    public void addFonderieRecipe(ItemStack input, ItemStack result, int levelRequired, float experience, GarvaNiaJobs[] jobs)
    {
        // Only the mould flag defaults here, to true.
        this.addFonderieRecipe(input, result, levelRequired, experience, jobs, true);
    }

    /**
     * Obtient le résultat d'une recette
     */
    public ItemStack getFonderieResult(ItemStack input)
    {
        // Returns a copy of the first matching result, so callers can change it without touching
        // the table; if nothing matches, it returns the EMPTY constant.
        for (Map.Entry<ItemStack, ItemStack> entry : this.smeltingList.entrySet())
        {
            if (this.compareItemStacks(input, entry.getKey()))
            {
                return entry.getValue().func_77946_l();
            }
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Obtient le résultat d'une recette avec vérification des métiers
     */
    public ItemStack getFonderieResult(ItemStack input, EntityPlayer player)
    {
        // Runs the same scan, but refuses a matching recipe when the player's job is not allowed
        // or their level is too low. For example, a blacksmith at level 1 with OR_BRUT (level 2)
        // gets EMPTY, and a medic with FER_BRUT also gets EMPTY.
        for (Map.Entry<ItemStack, ItemStack> entry : this.smeltingList.entrySet())
        {
            if (this.compareItemStacks(input, entry.getKey()))
            {
                // With no player, no capability or null data, the result is returned without any
                // job or level check.
                if (player != null && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null))
                {
                    IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                    if (mpData != null)
                    {
                        // These calls scan their own maps again with the same input.
                        int requiredLevel = getLevelRequirement(input);
                        Set<GarvaNiaJobs> validJobs = getAllowedJobs(input);

                        if (!validJobs.contains(mpData.getJob())) {
                            return ItemStack.field_190927_a;
                        }

                        if (mpData.getJobLevel() < requiredLevel) {
                            return ItemStack.field_190927_a;
                        }

                        return entry.getValue().func_77946_l();
                    }
                }
                return entry.getValue().func_77946_l();
            }
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Obtient le niveau requis pour une recette
     */
    public int getLevelRequirement(ItemStack input)
    {
        // An input with no entry defaults to level 1.
        for (Map.Entry<ItemStack, Integer> entry : this.levelRequirements.entrySet())
        {
            if (this.compareItemStacks(input, entry.getKey()))
            {
                return entry.getValue();
            }
        }
        return 1;
    }

    /**
     * Obtient les métiers autorisés pour une recette
     */
    public Set<GarvaNiaJobs> getAllowedJobs(ItemStack input)
    {
        for (Map.Entry<ItemStack, Set<GarvaNiaJobs>> entry : this.allowedJobs.entrySet())
        {
            if (this.compareItemStacks(input, entry.getKey()))
            {
                // Returns the stored set itself, so a caller that changes it changes the recipe.
                return entry.getValue();
            }
        }
        // An unknown input gets a new set holding only BLACKSMITH.
        Set<GarvaNiaJobs> defaultJobs = new HashSet<>();
        defaultJobs.add(GarvaNiaJobs.BLACKSMITH);
        return defaultJobs;
    }

    /**
     * Vérifie si une recette nécessite un moule
     */
    public boolean requiresMould(ItemStack input)
    {
        for (Map.Entry<ItemStack, Boolean> entry : this.requiresMouldMap.entrySet())
        {
            if (this.compareItemStacks(input, entry.getKey()))
            {
                return entry.getValue();
            }
        }
        // An unknown input is treated as needing a mould.
        return true;
    }

    private boolean compareItemStacks(ItemStack stack1, ItemStack stack2)
    {
        // Matches on the same item. A key with metadata 32767 accepts any metadata; otherwise the
        // metadata must be equal. Stack size and NBT are not compared.
        return stack2.func_77973_b() == stack1.func_77973_b() &&
                (stack2.func_77960_j() == 32767 || stack2.func_77960_j() == stack1.func_77960_j());
    }

    public Map<ItemStack, ItemStack> getSmeltingList()
    {
        // Returns the internal result map itself, so entries added through it skip the level, job,
        // mould and experience maps.
        return smeltingList;
    }

    public float getFonderieExperience(ItemStack stack)
    {
        // Scans the result-keyed experience map and returns 0 when no key matches.
        for (Map.Entry<ItemStack, Float> entry : this.experienceList.entrySet())
        {
            if (this.compareItemStacks(stack, entry.getKey()))
            {
                return entry.getValue();
            }
        }
        return 0.0F;
    }
}
