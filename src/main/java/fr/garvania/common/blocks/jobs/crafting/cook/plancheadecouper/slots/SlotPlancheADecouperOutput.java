package fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.slots;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Classe definissant le slot de sortie dans la planche a decouper
 */
public class SlotPlancheADecouperOutput extends Slot 
{
    private final EntityPlayer player;
    private int removeCount;

    /*
	 * Constructeur du slot de sortie de la planche a decouper
	 */
    public SlotPlancheADecouperOutput(EntityPlayer player, 
    		IInventory inventory, int index, 
    		int x, int y) 
    {
        super(inventory, index, x, y);
        this.player = player;
    }


    /**
     * Aucun item ne peut etre place dans ce slot de sortie.
     */
    public boolean func_75214_a(ItemStack stack)
    {
        return false;
    }

    /*
     * Appele quand le joueur retire le resultat du slot
     */
    @Override
    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) 
    {
        func_75208_c(stack);
        super.func_190901_a(thePlayer, stack);
        return stack;
    }
    
    @Override
    public ItemStack func_75209_a(int amount)
    {
        // Compte le nombre d'items retires du slot
        if (this.func_75216_d())
        {
            this.removeCount += Math.min(amount, this.func_75211_c().func_190916_E());
        }

        return super.func_75209_a(amount);
    }
}
