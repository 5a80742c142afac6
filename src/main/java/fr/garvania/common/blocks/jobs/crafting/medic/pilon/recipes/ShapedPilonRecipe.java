/*
 * Holds a one-ingredient medic recipe for the mortar and reads it from JSON. The factory turns
 * each recipe file into an instance, and the crafting-table check always refuses it. The mortar
 * calls getCraftingResult with its tile entity, which tests slot 0 against the ingredient and
 * returns a copy of the result.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.pilon.recipes;

import com.google.gson.JsonObject;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity.TileEntityPilon;
import fr.garvania.common.craft.AbstractSimpleGarvaNiaRecipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;

/**
 * Recette du Pilon (médecin) : un ingrédient broyé donne un résultat.
 */
public class ShapedPilonRecipe extends AbstractSimpleGarvaNiaRecipe {

    public ShapedPilonRecipe(ResourceLocation group, ItemStack result, Ingredient ingredient, int levelRequired, int xpReward) {
        super(group, result, ingredient, levelRequired, xpReward, GarvaNiaJobs.MEDIC);
    }

    /**
     * Les recettes du pilon ne se font pas à l'établi
     */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return false;
    }

    public int getXpReward() {
        return this.xpReward;
    }

    /**
     * Résultat d'un broyage à partir du slot d'entrée du pilon
     */
    public ItemStack getCraftingResult(TileEntityPilon pilon) {
        // Only slot 0 is read. The ingredient test does not compare the input's count, so a stack
        // of any size matches.
        ItemStack input = pilon.func_70301_a(0);
        if (input.func_190926_b() || !this.ingredient.apply(input)) {
            return ItemStack.field_190927_a;
        }
        // A copy is returned so the caller can change or hand out the stack without altering the
        // recipe's stored result.
        return this.result.func_77946_l();
    }

    public static class RecipeFactory implements IRecipeFactory {
        @Override
        public IRecipe parse(JsonContext context, JsonObject json) {
            // A missing group gives an empty string, which becomes a null group below rather than
            // a resource location built from it.
            String group = JsonUtils.func_151219_a(json, "group", "");
            Ingredient ingredient = CraftingHelper.getIngredient(json.get("ingredient"), context);
            ItemStack result = CraftingHelper.getItemStack(JsonUtils.func_152754_s(json, "result"), context);
            // level_required defaults to 1 and xp_reward to 0 when absent. "result" has no
            // default, and a missing result object makes parsing throw.
            int levelRequired = JsonUtils.func_151208_a(json, "level_required", 1);
            int xpReward = JsonUtils.func_151208_a(json, "xp_reward", 0);

            return new ShapedPilonRecipe(group.isEmpty() ? null : new ResourceLocation(group),
                    result, ingredient, levelRequired, xpReward);
        }
    }
}
