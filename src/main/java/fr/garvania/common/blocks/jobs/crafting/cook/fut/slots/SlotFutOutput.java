package fr.garvania.common.blocks.jobs.crafting.cook.fut.slots;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotFutOutput extends Slot {

    private final EntityPlayer player;
    private int removeCount;

    public SlotFutOutput(EntityPlayer player, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition)
    {
        super(inventoryIn, slotIndex, xPosition, yPosition);
        this.player = player;
    }

    /**
     * Check if the stack is allowed to be placed in this slot, used for armor slots as well as furnace fuel.
     */
    public boolean func_75214_a(ItemStack stack)
    {
        return false;
    }

    /**
     * Decrease the size of the stack in slot (first int arg) by the amount of the second int arg. Returns the new
     * stack.
     */
    @Override
    public ItemStack func_75209_a(int amount)
    {
        if (this.func_75216_d())
        {
            this.removeCount += Math.min(amount, this.func_75211_c().func_190916_E());
        }

        return super.func_75209_a(amount);
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
    {
        this.func_75208_c(stack);
        super.func_190901_a(thePlayer, stack);

        return stack;
    }
}
