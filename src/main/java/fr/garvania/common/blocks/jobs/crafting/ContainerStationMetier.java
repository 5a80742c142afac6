/*
 * Base container for job stations. Subclasses add their station slots first, ending with the
 * result slot, then call addPlayerSlots, so the last 36 slots are the player's 27 inventory slots
 * and 9 hotbar slots. It mirrors a fixed number of integer fields from the station inventory to
 * each listener, sending only values that changed since the last pass. On the client, received
 * values are written back into the station copy. Shift-click moves the result to the player,
 * player items into the station slot that slotFor picks, and other station items back to the
 * player.
 */
package fr.garvania.common.blocks.jobs.crafting;

import java.util.function.Predicate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Base des conteneurs des stations de métier (fonderie, planche à découper, extracteur, pilon) :
 * les emplacements de la station d'abord (le dernier est le résultat), puis l'inventaire et la barre du joueur.
 * Recopie les champs de la tile entity vers les écouteurs et range les objets au shift-clic.
 */
public abstract class ContainerStationMetier extends Container
{
    /**
     * Station inventory, also asked for field values, whether a player can use it, and close
     * events.
     */
    protected final IInventory tileentity;
    /**
     * Values last sent, one per field, starting at zero. A new listener gets every field at once
     * in addListener, so values still at zero are not missed.
     */
    private final int[] fields;
    /**
     * Stays null unless addInputAndFuelSlots is called, in which case slotFor always answers 0.
     */
    private Predicate<ItemStack> fuel;

    protected ContainerStationMetier(IInventory tileentity, int fieldCount) {
        this.tileentity = tileentity;
        this.fields = new int[fieldCount];
    }

    // Entrée (0) et combustible (1), placés comme ceux d'un four
    protected void addInputAndFuelSlots(IInventory inventory, final Predicate<ItemStack> fuel)
    {
        // Must be called before any other slot is added, so input and fuel get container indices 0
        // and 1, matching their inventory indices.
        this.fuel = fuel;
        //Input
        this.func_75146_a(new Slot(inventory, 0, 56, 17));
        //Fuel
        this.func_75146_a(new Slot(inventory, 1, 56, 53) {
            @Override
            public boolean func_75214_a(ItemStack stack)
            {
                // Only stacks the predicate accepts can be placed here by hand.
                return fuel.test(stack);
            }
        });
    }

    // Inventaire puis barre d'action du joueur, après les emplacements de la station
    protected void addPlayerSlots(InventoryPlayer player)
    {
        // Inventory
        for (int y = 0; y < 3; ++y)
        {
            for (int x = 0; x < 9; ++x)
            {
                // Player indices 9 to 35 are the main inventory, laid on an 18-pixel grid starting
                // at (8, 84).
                this.func_75146_a(new Slot(player, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }

        // Hotbar
        for (int x = 0; x < 9; ++x)
        {
            // Hotbar slots are player indices 0 to 8, drawn at y = 142.
            this.func_75146_a(new Slot(player, x, 8 + x * 18, 142));
        }
    }

    // Emplacement de la station où ranger un objet venu du joueur (0 = entrée)
    protected int slotFor(ItemStack stack)
    {
        // Example: with a coal-only predicate, coal goes to 1 and anything else to 0.
        return this.fuel != null && this.fuel.test(stack) ? 1 : 0;
    }

    @Override
    public void func_75132_a(IContainerListener listener)
    {
        super.func_75132_a(listener);
        // Sends all current field values to the new listener right away.
        listener.func_175173_a(this, this.tileentity);
    }

    @Override
    public void func_75142_b()
    {
        super.func_75142_b();

        // Every listener is compared against the same cache before it is refreshed below, so all
        // of them receive the same changes.
        for (int i = 0; i < this.field_75149_d.size(); ++i)
        {
            IContainerListener icontainerlistener = this.field_75149_d.get(i);

            for (int id = 0; id < this.fields.length; ++id)
            {
                if (this.fields[id] != this.tileentity.func_174887_a_(id))
                {
                    icontainerlistener.func_71112_a(this, id, this.tileentity.func_174887_a_(id));
                }
            }
        }

        // The cache is refreshed only after all listeners have been served.
        for (int id = 0; id < this.fields.length; ++id)
        {
            this.fields[id] = this.tileentity.func_174887_a_(id);
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data)
    {
        // Writes the value received from the server into the client copy of the station, where the
        // GUI reads it.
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
        // Forwards the close to the station inventory after the base handling.
        this.tileentity.func_174886_c(playerIn);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        // Emplacements de la station, le dernier étant le résultat
        int station = this.field_75151_b.size() - 36;

        // Example: the foundry has 4 station slots out of 40, so station = 4, the result is index
        // 3, the main inventory is 4 to 30 and the hotbar is 31 to 39.
        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            // The result goes into the player slots from the last one backwards.
            if (index == station - 1)
            {
                if (!this.func_75135_a(itemstack1, station, station + 36, true))
                {
                    return ItemStack.field_190927_a;
                }

                slot.func_75220_a(itemstack1, itemstack);
            }
            else if (index >= station)
            {
                // From the player: a non-zero target is the only slot tried, and if it is full the
                // move stops.
                int target = this.slotFor(itemstack1);
                if (target != 0)
                {
                    if (!this.func_75135_a(itemstack1, target, target + 1, false))
                    {
                        return ItemStack.field_190927_a;
                    }
                }
                else if (!this.func_75135_a(itemstack1, 0, 1, false))
                {
                    // If the input slot refuses the stack, it moves between the main inventory
                    // (station to station + 26) and the hotbar (station + 27 to station + 35)
                    // instead.
                    if (index < station + 27)
                    {
                        if (!this.func_75135_a(itemstack1, station + 27, station + 36, false))
                        {
                            return ItemStack.field_190927_a;
                        }
                    }
                    else if (!this.func_75135_a(itemstack1, station, station + 27, false))
                    {
                        return ItemStack.field_190927_a;
                    }
                }
            }
            else if (!this.func_75135_a(itemstack1, station, station + 36, false))
            {
                // Reached when a station slot other than the result cannot fit into any player
                // slot.
                return ItemStack.field_190927_a;
            }

            // An emptied source slot is cleared; otherwise it is only marked as changed.
            if (itemstack1.func_190926_b())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slot.func_75218_e();
            }

            // Nothing moved, so returning empty ends the repeated shift-click attempts.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }

            // The take callback runs on the source slot with what remains in it.
            slot.func_190901_a(playerIn, itemstack1);
        }

        return itemstack;
    }
}
