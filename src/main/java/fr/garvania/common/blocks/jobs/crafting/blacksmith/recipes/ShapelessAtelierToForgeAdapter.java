/*
 * Wraps a shapeless atelier recipe so the forge can use it, checking it against a 36-slot grid
 * plus two special slots stored at indices 36 and 37. Output, level and reward queries delegate to
 * the wrapped recipe, and the forge adds a bonus on one station type. Matching gives each
 * ingredient the first free grid slot that fits, or else a flagged special slot. It then rejects
 * leftover grid items and empty flagged special slots.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.recipes;

import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes.IAtelierRecipe;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes.ShapelessAtelierRecipe;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.recipes.IForgeRecipe;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.blacksmith.BlacksmithToolItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShapelessAtelierToForgeAdapter implements IForgeRecipe
{
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
    private final ShapelessAtelierRecipe atelierRecipe;
    /**
     * Share of the base reward granted as a bonus at station type 2.
     */
    private static final float XP_BONUS_MULTIPLIER = 0.5f;

    public ShapelessAtelierToForgeAdapter(ShapelessAtelierRecipe atelierRecipe)
    {
        this.atelierRecipe = atelierRecipe;
        LOGGER.debug("Created shapeless adapter for recipe: {}", atelierRecipe.func_77571_b().func_82833_r());
    }

    @Override
    public boolean matches(InventoryCrafting craftMatrix, World world)
    {
        // Copied so matched ingredients can be removed without altering the recipe's own list.
        List<Ingredient> ingredients = new ArrayList<>(atelierRecipe.func_192400_c());
        // used marks grid slots already claimed by an ingredient, and specialUsed does the same
        // for the two special slots, so each of them fills at most one ingredient.
        boolean[] used = new boolean[36];
        boolean[] specialUsed = new boolean[2];

        Iterator<Ingredient> iterator = ingredients.iterator();
        while (iterator.hasNext())
        {
            Ingredient ingredient = iterator.next();
            boolean found = false;

            // First fit: the ingredient claims the earliest unused slot that satisfies it, without
            // trying other assignments.
            for (int i = 0; i < 36; ++i)
            {
                if (!used[i])
                {
                    ItemStack stackInSlot = craftMatrix.func_70301_a(i);
                    
                    if (!stackInSlot.func_190926_b())
                    {
                        // Tool stacks are only compared against the ingredient's listed stacks,
                        // and a tool not among them is skipped and never given to the ingredient's
                        // own test.
                        if (isTool(stackInSlot.func_77973_b()))
                        {
                            // Tools are matched by item only, ignoring damage
                            for (ItemStack toolMatch : ingredient.func_193365_a())
                            {
                                if (stackInSlot.func_77973_b() == toolMatch.func_77973_b())
                                {
                                    used[i] = true;
                                    found = true;
                                    break;
                                }
                            }
                            if (found)
                            {
                                iterator.remove();
                                break;
                            }
                        }
                        else if (ingredient.apply(stackInSlot))
                        {
                            used[i] = true;
                            iterator.remove();
                            found = true;
                            break;
                        }
                    }
                }
            }

            if (!found)
            {
                boolean foundInSpecial = false;
                for (int i = 0; i < 2; i++)
                {
                    // Special slots are only searched if the recipe flags them, and each flagged
                    // slot can satisfy one ingredient.
                    if (atelierRecipe.usesSpecialSlot(i) && !specialUsed[i])
                    {
                        ItemStack specialStack = craftMatrix.func_70301_a(36 + i);
                        if (!specialStack.func_190926_b() && ingredient.apply(specialStack))
                        {
                            iterator.remove();
                            foundInSpecial = true;
                            specialUsed[i] = true;
                            break;
                        }
                    }
                }
                if (!foundInSpecial)
                {
                    LOGGER.debug("Recipe {} does not match: missing ingredient", getRecipeOutput().func_82833_r());
                    // Any ingredient found neither in the grid nor in a flagged special slot fails
                    // the whole match.
                    return false;
                }
            }
        }

        for (int i = 0; i < 2; i++)
        {
            // A flagged special slot must hold something even if no ingredient was matched to it.
            if (atelierRecipe.usesSpecialSlot(i))
            {
                ItemStack specialStack = craftMatrix.func_70301_a(36 + i);
                if (specialStack.func_190926_b())
                {
                    LOGGER.debug("Recipe {} does not match: special slot {} is empty", 
                        getRecipeOutput().func_82833_r(), i);
                    return false;
                }
            }
        }

        for (int i = 0; i < 36; ++i)
        {
            // Every non-empty grid slot must be claimed, so extra items in the grid reject the
            // recipe, while special slots are not checked this way.
            if (!craftMatrix.func_70301_a(i).func_190926_b() && !used[i])
            {
                return false;
            }
        }

        boolean matches = ingredients.isEmpty();
        LOGGER.debug("Recipe match result for {}: {}", getRecipeOutput().func_82833_r(), matches);
        return matches;
    }

    private boolean isTool(Item item)
    {
        return item == ModTools.MARTEAU ||
               item == ModTools.PINCE ||
               item == ModTools.SCISSORS ||
               item instanceof BlacksmithToolItem ||
               item == Items.field_151131_as;
    }

    @Override
    public ItemStack getCraftingResult(InventoryCrafting craftMatrix)
    {
        // Returns a copy so the caller can change the result without touching the recipe's output.
        return atelierRecipe.func_77571_b().func_77946_l();
    }

    @Override
    public int getRecipeSize()
    {
        return atelierRecipe.getRecipeSize();
    }

    @Override
    public ItemStack getRecipeOutput()
    {
        return atelierRecipe.func_77571_b();
    }

    @Override
    public int getLevelRequired()
    {
        return atelierRecipe.getLevelRequired();
    }

    @Override
    public int getXpReward()
    {
        // Same as the base reward, and station bonuses come only from getXpBonus.
        return atelierRecipe.getBaseXpReward();
    }

    @Override
    public int getBaseXpReward()
    {
        return atelierRecipe.getBaseXpReward();
    }

    @Override
    public int getXpBonus(int stationType)
    {
        // Integer truncation: a base of 15 gives (int)7.5 = 7 at station type 2, and any other
        // station type gets 0.
        return stationType == 2 ? (int)(getBaseXpReward() * XP_BONUS_MULTIPLIER) : 0;
    }

    @Override
    public boolean usesSpecialSlot(int slotIndex)
    {
        return atelierRecipe.usesSpecialSlot(slotIndex);
    }

    /**
     * Returns the wrapped recipe object itself, not a copy.
     */
    public IAtelierRecipe getOriginalRecipe()
    {
        return atelierRecipe;
    }
}
