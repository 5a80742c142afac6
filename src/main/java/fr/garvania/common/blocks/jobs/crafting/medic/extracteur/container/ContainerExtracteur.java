package fr.garvania.common.blocks.jobs.crafting.medic.extracteur.container;

import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.slots.SlotExtracteurOutput;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.tileentity.TileEntityExtracteur;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ContainerExtracteur extends Container
{
    private final TileEntityExtracteur tileentity;
    private int workTime;
    private int currentWorkTime;
    private int cookTime;
    private int totalCookTime;

    public ContainerExtracteur(InventoryPlayer player, TileEntityExtracteur tileentity) {
        this.tileentity = tileentity;
        tileentity.func_174889_b(player.field_70458_d);
        //Input
        this.func_75146_a(new Slot(tileentity, 0, 56, 17));
        //Fuel (fiole vide)
        this.func_75146_a(new Slot(tileentity, 1, 56, 53) {
            @Override
            public boolean func_75214_a(ItemStack stack)
            {
                return TileEntityExtracteur.isItemFuel(stack);
            }
        });
        //Result
        this.func_75146_a(new SlotExtracteurOutput(player.field_70458_d, tileentity, 2, 116, 35));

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

            if (this.workTime != this.tileentity.func_174887_a_(0))
            {
                icontainerlistener.func_71112_a(this, 0, this.tileentity.func_174887_a_(0));
            }

            if (this.currentWorkTime != this.tileentity.func_174887_a_(1))
            {
                icontainerlistener.func_71112_a(this, 1, this.tileentity.func_174887_a_(1));
            }

            if (this.cookTime != this.tileentity.func_174887_a_(2))
            {
                icontainerlistener.func_71112_a(this, 2, this.tileentity.func_174887_a_(2));
            }

            if (this.totalCookTime != this.tileentity.func_174887_a_(3))
            {
                icontainerlistener.func_71112_a(this, 3, this.tileentity.func_174887_a_(3));
            }
        }

        this.workTime = this.tileentity.func_174887_a_(0);
        this.currentWorkTime = this.tileentity.func_174887_a_(1);
        this.cookTime = this.tileentity.func_174887_a_(2);
        this.totalCookTime = this.tileentity.func_174887_a_(3);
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
        this.tileentity.func_174886_c(playerIn);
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

            if (index == 2)
            {
                if (!this.func_75135_a(itemstack1, 3, 39, true))
                {
                    return ItemStack.field_190927_a;
                }

                slot.func_75220_a(itemstack1, itemstack);
            }
            else if (index >= 3)
            {
                if (TileEntityExtracteur.isItemFuel(itemstack1))
                {
                    if (!this.func_75135_a(itemstack1, 1, 2, false))
                    {
                        return ItemStack.field_190927_a;
                    }
                }
                else if (!this.func_75135_a(itemstack1, 0, 1, false))
                {
                    if (index < 30)
                    {
                        if (!this.func_75135_a(itemstack1, 30, 39, false))
                        {
                            return ItemStack.field_190927_a;
                        }
                    }
                    else if (!this.func_75135_a(itemstack1, 3, 30, false))
                    {
                        return ItemStack.field_190927_a;
                    }
                }
            }
            else if (!this.func_75135_a(itemstack1, 3, 39, false))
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
