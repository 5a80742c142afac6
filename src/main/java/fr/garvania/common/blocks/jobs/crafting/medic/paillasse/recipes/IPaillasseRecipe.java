/*
 * Declares what a medic bench recipe must offer: its output, size, level, XP, special-slot use,
 * matching and result building. Default methods map the readable names onto the func_ methods and
 * build the total XP from a base value plus a per-station bonus.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes;

import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IPaillasseRecipe {

    int getRecipeSize();

    ItemStack func_77571_b();
    default ItemStack getRecipeOutput() { return func_77571_b(); }

    int getLevelRequired();

    int getXpReward();

    boolean usesSpecialSlot(int slotIndex);

    /**
     * The base XP is by default the plain getXpReward value, so an implementation only has to
     * supply getXpReward.
     */
    default int getBaseXpReward() {
        return getXpReward();
    }

    /**
     * An implementation may override this to add XP for a given station type; the default ignores
     * stationType.
     */
    default int getXpBonus(int stationType) {
        return 0; // Pas de bonus par défaut
    }

    /**
     * Total XP is base plus bonus; with a base of 10 and the default bonus, every station type
     * gives 10.
     */
    default int getTotalXpReward(int stationType) {
        return getBaseXpReward() + getXpBonus(stationType);
    }

    boolean func_77569_a(InventoryCrafting inv, World world);
    default boolean matches(InventoryCrafting inv, World world) { return func_77569_a(inv, world); }

    CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory);

    ItemStack func_77572_b(InventoryCrafting inv);
    default ItemStack getCraftingResult(InventoryCrafting inv) { return func_77572_b(inv); }

}
