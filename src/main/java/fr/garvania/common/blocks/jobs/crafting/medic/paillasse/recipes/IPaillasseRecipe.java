package fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes;

import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IPaillasseRecipe {

    int getRecipeSize();

    ItemStack getRecipeOutput();

    int getLevelRequired();

    int getXpReward();

    boolean usesSpecialSlot(int slotIndex);

    default int getBaseXpReward() {
        return getXpReward();
    }

    default int getXpBonus(int stationType) {
        return 0; // Pas de bonus par défaut
    }

    default int getTotalXpReward(int stationType) {
        return getBaseXpReward() + getXpBonus(stationType);
    }

    boolean matches(InventoryCrafting inv, World world);

    CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory);

    ItemStack getCraftingResult(InventoryCrafting inv);

}
