/*
 * Builds the container for the fut block: six machine slots backed by the tile entity, followed by
 * the player's 36 inventory slots. Container indices 0-3 are fermentation inputs, 4 is fuel, 5 is
 * the result, 6-32 are the main inventory and 33-41 are the hotbar. Progress values live in the
 * tile entity's numbered fields. On the server they are pushed to watching listeners, and on the
 * client the received values are written back into the tile entity. Shift-click routing depends on
 * that fixed index layout.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.fut.container;

import fr.garvania.common.blocks.jobs.crafting.cook.fut.slots.SlotFutFuel;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.slots.SlotFutOutput;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.tileentity.TileEntityFut;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ContainerFut extends Container
{
    private final TileEntityFut tileentity;
    /**
     * Stored copies of tile fields 0 to 3, compared against the tile's current values in
     * func_75142_b.
     */
    private int fermentationTime;
    private int currentFermentationTime;
    private int cookTime;
    private int totalCookTime;

    public ContainerFut(InventoryPlayer player, TileEntityFut tileentity) {
        this.tileentity = tileentity;
        //Ferment
        this.func_75146_a(new Slot(tileentity, 0, 39, 24));
        this.func_75146_a(new Slot(tileentity, 1, 68, 24));
        this.func_75146_a(new Slot(tileentity, 2, 97, 24));
        this.func_75146_a(new Slot(tileentity, 3, 125, 24));
        //Fuel
        this.func_75146_a(new SlotFutFuel(tileentity, 4, 32, 61));
        //Result
        this.func_75146_a(new SlotFutOutput(player.field_70458_d, tileentity, 5, 128, 61));

        // Inventory
        for (int y = 0; y < 3; ++y)
        {
            for (int x = 0; x < 9; ++x)
            {
                // Player inventory indices 9-35 are the main rows; for example, x=2 and y=1 give
                // index 20, drawn at (44, 118).
                this.func_75146_a(new Slot(player, x + y * 9 + 9, 8 + x * 18, 84 + 16 + y * 18));
            }
        }

        // Hotbar
        for (int x = 0; x < 9; ++x)
        {
            // Player indices 0-8 form the hotbar, which lands at container indices 33-41.
            this.func_75146_a(new Slot(player, x, 8 + x * 18, 157));
        }
    }

    @Override
    public void func_75132_a(IContainerListener listener)
    {
        super.func_75132_a(listener);
        // A newly attached listener receives every tile field at once instead of waiting for a
        // difference to be detected.
        listener.func_175173_a(this, this.tileentity);
    }

    @Override
    public void func_75142_b()
    {
        super.func_75142_b();

        // Each listener is sent any of fields 0 to 3 whose tile value differs from the stored
        // copy, using the tile's own field index as the id.
        for (int i = 0; i < this.field_75149_d.size(); ++i)
        {
            IContainerListener icontainerlistener = this.field_75149_d.get(i);

            if (this.cookTime != this.tileentity.func_174887_a_(2))
            {
                icontainerlistener.func_71112_a(this, 2, this.tileentity.func_174887_a_(2));
            }

            if (this.fermentationTime != this.tileentity.func_174887_a_(0))
            {
                icontainerlistener.func_71112_a(this, 0, this.tileentity.func_174887_a_(0));
            }

            if (this.currentFermentationTime != this.tileentity.func_174887_a_(1))
            {
                icontainerlistener.func_71112_a(this, 1, this.tileentity.func_174887_a_(1));
            }

            if (this.totalCookTime != this.tileentity.func_174887_a_(3))
            {
                icontainerlistener.func_71112_a(this, 3, this.tileentity.func_174887_a_(3));
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data)
    {
        // On the client, the id and value sent by func_75142_b are written straight into the
        // matching tile field, which the screen then reads.
        this.tileentity.func_174885_b(id, data);
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        return this.tileentity.func_70300_a(playerIn);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        // Returning the empty stack tells the caller nothing more moved, which ends repeated
        // shift-click transfers.
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            if (index == 5)
            {
                // The result goes into container slots 6-41, searching from the end so the hotbar
                // fills first; the end index is exclusive.
                if (!this.func_75135_a(itemstack1, 6, 42, true))
                {
                    return ItemStack.field_190927_a;
                }

                // Reports to the output slot how many items left it, the difference between the
                // copy and the remainder.
                slot.func_75220_a(itemstack1, itemstack);
            }
            else if (index >= 6)
            {
                // From the player's inventory, fuel goes only to slot 4; anything else tries the
                // four fermentation slots and, if none accepts it, moves between the main
                // inventory and the hotbar.
                if (TileEntityFut.isItemFuel(itemstack1))
                {
                    if (!this.func_75135_a(itemstack1, 4, 5, false))
                    {
                        return ItemStack.field_190927_a;
                    }
                }
                else if (!this.func_75135_a(itemstack1, 0, 4, false))
                {
                    if (index >= 33 && index < 42)
                    {
                        if (!this.func_75135_a(itemstack1, 6, 33, false))
                        {
                            return ItemStack.field_190927_a;
                        }
                    }
                    else if (index >= 6 && index < 33)
                    {
                        if (!this.func_75135_a(itemstack1, 33, 42, false))
                        {
                            return ItemStack.field_190927_a;
                        }
                    }
                }
            }
            else if (!this.func_75135_a(itemstack1, 6, 42, false))
            {
                return ItemStack.field_190927_a;
            }

            if (itemstack1.func_190926_b())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, so the empty stack is returned to stop the
            // loop.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }

            // Runs the slot's take handling on the remainder after a successful move.
            slot.func_190901_a(playerIn, itemstack1);
        }

        return itemstack;
    }
}
