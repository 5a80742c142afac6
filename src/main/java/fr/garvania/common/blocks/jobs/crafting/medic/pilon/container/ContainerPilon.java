package fr.garvania.common.blocks.jobs.crafting.medic.pilon.container;

import fr.garvania.common.blocks.jobs.crafting.medic.pilon.slots.SlotPilonOutput;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity.TileEntityPilon;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ContainerPilon extends Container
{
    private final TileEntityPilon tileentity;
    private final EntityPlayer player;
    private int processTime;
    private int craftResult;

    public ContainerPilon(InventoryPlayer player, TileEntityPilon tileentity) {
        this.tileentity = tileentity;
        this.player = player.field_70458_d;
        // Le pilon ne travaille que pendant qu'un joueur l'utilise
        tileentity.setUsingPlayer(this.player);

        // Input
        this.func_75146_a(new Slot(tileentity, 0, 56, 35));
        // Result
        this.func_75146_a(new SlotPilonOutput(player.field_70458_d, tileentity, tileentity.getOutputSlot(), 116, 35));

        // Inventory
        for (int y = 0; y < 3; ++y)
        {
            for (int x = 0; x < 9; ++x)
            {
                this.func_75146_a(new Slot(player, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }

        // Hotbar
        for (int x = 0; x < 9; ++x)
        {
            this.func_75146_a(new Slot(player, x, 8 + x * 18, 142));
        }
    }

    @Override
    public void func_75132_a(IContainerListener listener)
    {
        super.func_75132_a(listener);
        listener.func_175173_a(this, this.tileentity);
    }

    @Override
    public void func_75142_b()
    {
        super.func_75142_b();

        for (int i = 0; i < this.field_75149_d.size(); ++i)
        {
            IContainerListener icontainerlistener = this.field_75149_d.get(i);

            if (this.processTime != this.tileentity.func_174887_a_(0))
            {
                icontainerlistener.func_71112_a(this, 0, this.tileentity.func_174887_a_(0));
            }

            if (this.craftResult != this.tileentity.func_174887_a_(1))
            {
                icontainerlistener.func_71112_a(this, 1, this.tileentity.func_174887_a_(1));
            }
        }

        this.processTime = this.tileentity.func_174887_a_(0);
        this.craftResult = this.tileentity.func_174887_a_(1);
    }

    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data)
    {
        this.tileentity.func_174885_b(id, data);
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        return this.tileentity.func_70300_a(playerIn);
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);

        if (this.tileentity.getUsingPlayer() == playerIn)
        {
            this.tileentity.setUsingPlayer(null);
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            if (index == 1)
            {
                if (!this.func_75135_a(itemstack1, 2, 38, true))
                {
                    return ItemStack.field_190927_a;
                }

                slot.func_75220_a(itemstack1, itemstack);
            }
            else if (index >= 2)
            {
                if (!this.func_75135_a(itemstack1, 0, 1, false))
                {
                    if (index < 29)
                    {
                        if (!this.func_75135_a(itemstack1, 29, 38, false))
                        {
                            return ItemStack.field_190927_a;
                        }
                    }
                    else if (!this.func_75135_a(itemstack1, 2, 29, false))
                    {
                        return ItemStack.field_190927_a;
                    }
                }
            }
            else if (!this.func_75135_a(itemstack1, 2, 38, false))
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

            if (itemstack1.func_190916_E() == itemstack.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(playerIn, itemstack1);
        }

        return itemstack;
    }
}
