/*
 * Output slot of a cooking work grid that keeps cooking tools in the grid after a craft instead of
 * letting it use them up. Before the normal take handling runs, each tool stack is copied along
 * with its slot index. Afterwards those slots are cleared and each copy is put back with one point
 * of wear, and a tool that breaks is left out. The two lists are rebuilt on every take.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.slots;

import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotPlanDeTravailOutput extends SlotCrafting
{
    private final EntityPlayer player;
    private final InventoryCrafting craftMatrix;
    /**
     * Parallel lists: entry i of storedTools was found at grid index entry i of storedToolSlots;
     * only findAndStoreTools fills them.
     */
    private List<ItemStack> storedTools = new ArrayList<>();
    private List<Integer> storedToolSlots = new ArrayList<>();
    
    public SlotPlanDeTravailOutput(EntityPlayer player, InventoryCrafting craftMatrix, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition)
    {
        super(player, craftMatrix, inventoryIn, slotIndex, xPosition, yPosition);
        this.player = player;
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        // Refuses every stack, so nothing can be placed into the output by hand.
        return false;
    }
    
    @Override
    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
    {
        // The snapshot must come before super, because the inherited take handling shrinks or
        // replaces the grid stacks, tools included.
        findAndStoreTools();
        ItemStack result = super.func_190901_a(thePlayer, stack);
        for (int slotIndex : storedToolSlots)
        {
            // Whatever super left in a tool slot is wiped, so the empty check in
            // restoreToolsWithDamage passes for every stored tool.
            craftMatrix.func_70299_a(slotIndex, ItemStack.field_190927_a);
        }
        restoreToolsWithDamage();
        return result;
    }
    
    private void findAndStoreTools()
    {
        storedTools.clear();
        storedToolSlots.clear();
        
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++)
        {
            ItemStack stack = craftMatrix.func_70301_a(i);
            
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b()))
            {
                storedTools.add(stack.func_77946_l());
                storedToolSlots.add(i);
            }
        }
    }
    
    private void restoreToolsWithDamage()
    {
        for (int i = 0; i < storedTools.size(); i++)
        {
            // Copied again so the wear below never touches the stored snapshot.
            ItemStack toolStack = storedTools.get(i).func_77946_l();
            int slotIndex = storedToolSlots.get(i);
            
            ItemStack currentStack = craftMatrix.func_70301_a(slotIndex);
            
            if (currentStack.func_190926_b())
            {
                if (toolStack.func_77973_b().func_77645_m())
                {
                    // The damage call reports whether the tool broke; outside a server player it
                    // gets null for the player argument.
                    boolean broke = toolStack.func_96631_a(1, this.player.func_70681_au(), 
                        this.player instanceof EntityPlayerMP ? (EntityPlayerMP)this.player : null);
                    
                    if (!broke)
                    {
                        craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                }
                else
                {
                    // Tools that cannot take damage go back unchanged.
                    craftMatrix.func_70299_a(slotIndex, toolStack);
                }
            }
        }
    }
    
    private boolean isSpecialTool(Item item)
    {
        // True for the four listed tools and for any CookToolItem.
        return item == ModTools.COUTEAU_CUISINE 
            || item == ModTools.EMINCEUR 
            || item == ModTools.FILET_DE_SOLE
            || item == ModTools.BOL_CUISINE
            || (item instanceof CookToolItem);
    }
}
