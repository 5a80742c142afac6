/*
 * Output slot for the pilon station that refuses inserted items and counts how many items the
 * player takes out. When the player takes the stack, the counted amount goes to the stack's
 * func_77980_a together with the player and the player's world, and the counter is reset.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.pilon.slots;

import fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity.TileEntityPilon;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotPilonOutput extends Slot {
    private final EntityPlayer player;
    private final TileEntityPilon pilon;
    /**
     * Running total of items removed since the last take, reported and cleared in func_75208_c.
     */
    private int removeCount;

    public SlotPilonOutput(EntityPlayer player, TileEntityPilon pilon, int index, int x, int y) {
        super(pilon, index, x, y);
        this.player = player;
        this.pilon = pilon;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Players can never place items into this slot.
        return false;
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        if (this.func_75216_d()) {
            // The count is capped at what the slot holds, so asking for 64 from a stack of 10 adds
            // 10.
            this.removeCount += Math.min(amount, this.func_75211_c().func_190916_E());
        }
        return super.func_75209_a(amount);
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        // The count is reported and reset before the superclass take handling runs.
        this.func_75208_c(stack);
        super.func_190901_a(player, stack);
        
        return stack;
    }

    @Override
    protected void func_75208_c(ItemStack stack) {
        if (this.removeCount > 0) {
            stack.func_77980_a(this.player.field_70170_p, this.player, this.removeCount);
        }
        // Reset even when nothing was counted, so the next take starts from zero.
        this.removeCount = 0;
    }
}
