/*
 * Wraps an atelier recipe so it can be used wherever a forge recipe is expected. Most queries pass
 * straight through to the wrapped recipe. Matching is redone here against a 6 by 6 grid plus two
 * special slots, and only shaped atelier recipes can ever match. The XP bonus is computed here
 * from the wrapped recipe's reward.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.recipes;

import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes.IAtelierRecipe;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes.ShapedAtelierRecipe;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.recipes.IForgeRecipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AtelierToForgeAdapter implements IForgeRecipe
{
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");

    private final IAtelierRecipe atelierRecipe;
    private static final float XP_BONUS_MULTIPLIER = 0.5f;

    public AtelierToForgeAdapter(IAtelierRecipe atelierRecipe)
    {
        this.atelierRecipe = atelierRecipe;
        LOGGER.debug("Created adapter for recipe: {}", atelierRecipe.getRecipeOutput().func_82833_r());
    }

    @Override
    public boolean matches(InventoryCrafting craftMatrix, World world)
    {
        // Non-shaped atelier recipes have no grid layout to check, so they never match in the
        // forge.
        if (!(atelierRecipe instanceof ShapedAtelierRecipe))
        {
            return false;
        }

        ShapedAtelierRecipe shapedRecipe = (ShapedAtelierRecipe) atelierRecipe;
        NonNullList<Ingredient> inputs = shapedRecipe.func_192400_c();

        // The grid is read row by row, so cell (x=3, y=2) is index 2*6+3 = 15, and indices 0 to 35
        // cover the whole grid.
        for (int y = 0; y < 6; ++y)
        {
            for (int x = 0; x < 6; ++x)
            {
                int index = y * 6 + x;
                ItemStack stackInSlot = craftMatrix.func_70301_a(index);
                // Cells past the end of the recipe's ingredient list are checked against a fixed
                // fallback ingredient instead of failing the lookup.
                Ingredient target = index < inputs.size()
                    ? inputs.get(index)
                    : Ingredient.field_193370_a;

                if (!target.apply(stackInSlot))
                {
                    return false;
                }
            }
        }

        // Special slots sit right after the grid, at indices 36 and 37. A required special slot
        // that is empty rejects the match, and a special slot the recipe does not use is not
        // checked at all.
        for (int i = 0; i < 2; i++)
        {
            if (atelierRecipe.usesSpecialSlot(i))
            {
                ItemStack specialItem = craftMatrix.func_70301_a(36 + i);
                if (specialItem.func_190926_b())
                {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public ItemStack getCraftingResult(InventoryCrafting craftMatrix)
    {
        return atelierRecipe.getRecipeOutput().func_77946_l();
    }

    @Override
    public int getRecipeSize()
    {
        return atelierRecipe.getRecipeSize();
    }

    @Override
    public ItemStack getRecipeOutput()
    {
        return atelierRecipe.getRecipeOutput();
    }

    @Override
    public int getLevelRequired()
    {
        return atelierRecipe.getLevelRequired();
    }

    @Override
    public int getXpReward()
    {
        return atelierRecipe.getXpReward();
    }

    /**
     * The base reward and getXpReward return the same value, so the two always agree.
     */
    @Override
    public int getBaseXpReward()
    {
        return atelierRecipe.getXpReward();
    }

    /**
     * Only station type 2 earns a bonus: half the base reward, truncated, so a reward of 15 gives
     * 7. Every other type gets 0.
     */
    @Override
    public int getXpBonus(int stationType)
    {
        return stationType == 2 ? (int)(getBaseXpReward() * XP_BONUS_MULTIPLIER) : 0;
    }

    @Override
    public boolean usesSpecialSlot(int slotIndex)
    {
        return atelierRecipe.usesSpecialSlot(slotIndex);
    }

    public IAtelierRecipe getOriginalRecipe()
    {
        return atelierRecipe;
    }
}
